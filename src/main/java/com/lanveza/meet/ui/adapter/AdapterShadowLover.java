/*
 * Lists shadow-lover candidates. Each row shows a video cover or avatar, nickname, type
 * description, introduction and two coloured tag rows. The position overload of onBind fills the
 * row and attaches the click handlers; the single-argument one is empty. Tapping the picture opens
 * the user's detail page. The select button runs a gated flow based on the viewer's own gender and
 * membership checks. A request to match the user goes out only after both membership checks pass,
 * and a paid repeat follows when the server reports the free quota used up. Each success dialog
 * can post a sticky event that directs navigation to the shadow lover page.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ScreenUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.List;

/**
 * 影子恋人 列表界面 adapter
 */
public class AdapterShadowLover extends BaseRecyclerAdapter<UserInfoOpen> {

  public AdapterShadowLover(Context context, List<UserInfoOpen> dataList) {
    super(context, dataList);
  }

  @Override public BaseViewHolder onCreateViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  @Override public int onBindLayout() {
    return R.layout.item_shadow_lover;
  }

  class ViewHolder extends BaseViewHolder<UserInfoOpen> {

    @BindView(R.id.type_desc) TextView typeDesc;
    @BindView(R.id.item_pic) AsyncImageView itemPic;
    @BindView(R.id.item_nick) TextView itemNick;
    @BindView(R.id.item_label) TabFlowLayout itemLabel;
    @BindView(R.id.item_info) TabFlowLayout itemInfo;
    @BindView(R.id.item_introduct) TextView itemIntroduct;
    @BindView(R.id.iv_play_icon) ImageView ivPlayIcon;

    @BindView(R.id.tv_select_her) TextView tvSelectHer;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override protected void onBind(UserInfoOpen t) {
    }

    /**
     * This position overload does the work; the single-argument one is empty. Type text and
     * introduction are reset when empty, so a recycled row does not keep the previous user's
     * text.
     */
    @Override protected void onBind(UserInfoOpen userInfo, int position) {
      if (!StringUtil.empty(userInfo.getShadowLoverTypeDesc())) {
        typeDesc.setText(userInfo.getShadowLoverTypeDesc());
      } else {
        typeDesc.setText(R.string.chatui_shadow_lover);
      }

      if (!StringUtil.empty(userInfo.getShadowLoverIntroduct())) {
        itemIntroduct.setText(userInfo.getShadowLoverIntroduct());
      } else {
        itemIntroduct.setText("");
      }

      // With at least one video, the first one's cover is shown with the play icon. Otherwise the
      // converted avatar is shown and the icon is hidden. Both branches set the icon, so a
      // recycled row never keeps the previous state.
      if (!StringUtil.empty(userInfo.getLittleVideos())) {
        List<LittleVideo> littleVideos = userInfo.getLittleVideos();// 取数组中的第一个
        if (littleVideos != null && littleVideos.size() > 0) {
          itemPic.setUrl(littleVideos.get(0).getVideoCoverUrl()).load();
          ivPlayIcon.setVisibility(View.VISIBLE);
        } else { // 取头像
          ivPlayIcon.setVisibility(View.GONE);
          itemPic.setUrl(AvatarConvertUtil.convert(userInfo.getPhotos())).load();
        }
      } else {
        ivPlayIcon.setVisibility(View.GONE);
        itemPic.setUrl(AvatarConvertUtil.convert(userInfo.getPhotos())).load();
      }

      itemNick.setText(userInfo.getNickname());

      // Info tags cycle through three backgrounds by position modulo 3: 0 gets colors_1, 1 gets
      // colors_2, 2 gets colors_3. Position 3 then gets colors_1 again.
      List<String> infos = UserInfoConvertUtil.converInfoLabelToList(userInfo);
      itemInfo.setAdapter(new TagAdapter<String>(mContext, infos) {

        @Override public View getView(FlowLayout parent, int position, String s) {
          // Each tag is inflated fresh with a null root, so the layout_* attributes on the tag
          // layout's root are not applied here.
          TextView tv = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
          tv.setText(s);
          int color = position % 3;
          if (color == 0) {
            tv.setBackground(mContext.getResources()
                .getDrawable(R.drawable.small_conner_background_colors_1));
          } else if (color == 1) {
            tv.setBackground(
                mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
          } else if (color == 2) {
            tv.setBackground(
                mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
          }
          return tv;
        }
      });

      // Character labels are converted with a space as the separator argument. They use the same
      // three backgrounds shifted by one: position 0 gets colors_3, 1 gets colors_1, 2 gets
      // colors_2. The two tag rows therefore start on different colours.
      List<String> labels = UserInfoConvertUtil.convertCharacterLabelToList(userInfo.getCharacterLabel(), " ");
      itemLabel.setAdapter(new TagAdapter<String>(mContext, labels) {

        @Override public View getView(FlowLayout parent, int position, String s) {
          TextView tv = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
          tv.setText(s);
          int color = position % 3;
          if (color == 0) {
            tv.setBackground(
                mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
          } else if (color == 1) {
            tv.setBackground(
                mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_1));
          } else if (color == 2) {
            tv.setBackground(
                mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
          }
          return tv;
        }
      });

      // The picture's height is set to the screen width in pixels, for example 1080 px on a
      // 1080-pixel-wide screen. This runs on every bind.
      ViewGroup.LayoutParams itemPicParams = itemPic.getLayoutParams();
      itemPicParams.height = ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext());
      itemPic.setLayoutParams(itemPicParams);
      // A new listener replaces the old one on each bind. A recycled row therefore opens the
      // detail page of the user now bound, passing that user's id under the key userId.
      itemPic.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          MeetUtils.startActivity(PersonalDetailActivity.class, "userId", userInfo.getId());
        }
      });

      // The button text depends on the viewer's gender held in RuntimeData, not on the listed
      // user.
      if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
        tvSelectHer.setText("选她成为恋人");
      } else {
        tvSelectHer.setText("跟她一样成为影子恋人");
      }

      tvSelectHer.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // A GIRL viewer never reaches the match request. She only gets a dialog pointing to the
          // about page to add a contact. Every other viewer goes through the membership checks.
          if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            // 添加微信号
            DialogUtil.alertToAboutUsLookContact(RuntimeData.getInstance().getTopActivity(),
                "请前往关于我们中添加“微信服务号”，并注明来意");
          } else {
            // 付费会员拦截
            if (InterceptUtil.PayMentUserIntercept(true)) {
              // 钻石会员拦截
              if (InterceptUtil.DiamondUserIntercept(false)) {
                // Both checks passed. The request is sent with 0 here, and with 1 only after a
                // successful payment below.
                HttpModelUtil.getInstance()
                    .matchShadowLover(userInfo.getId(), 0, new ResponseCallBack<String>() {
                      @Override public void onSuccess(String model) {
                        // The server's returned text becomes the dialog body. Confirming posts a
                        // sticky PageDirectEvent for the shadow lover page with its first-level
                        // page tag; cancelling does nothing.
                        CommonDialogUtil.createTwoBtnConfirmDialog(
                            RuntimeData.getInstance().getTopActivity(), "绑定成功", model, "稍后", "马上去",
                            new CommonDialogUtil.OnTwoBtnListener() {
                              @Override public void onConfirmBtnClick() {
                                RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                    .pageDirectEnum(PageDirectEnum.SHADOW_LOVER_PAGE)
                                    .pageTag(
                                        PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SHADOW_LOVER_PAGE))
                                    .build());
                              }

                              @Override public void onCancleBtnClick() {
                              }
                            });
                      }

                      // The NOT_FREE_MORE_LOVER error opens a charge dialog with the server
                      // message and a fixed price label of 88. Any other error is shown as a long
                      // toast. In both cases the base onFailed result is returned.
                      @Override public boolean onFailed(int errorCode, String errorMessage) {
                        if (errorCode == ResponseExceptionEnum.NOT_FREE_MORE_LOVER
                            .getCode()) {
                          CommonDialogUtil.createChargeOrCancelDialog(RuntimeData.getInstance().getTopActivity(),
                              "额外收费", errorMessage, "¥88", new CommonDialogUtil.OnTwoBtnListener() {
                                @Override public void onConfirmBtnClick() {
                                  // Starts payment of 88.00 for SHADOW_LOVER_PAY with an empty
                                  // second argument. Only the payment success callback sends the
                                  // repeat request with 1; a cancelled charge dialog does nothing.
                                  DialogUtil.createPayForWay(
                                      PayForEnum.SHADOW_LOVER_PAY, "", 88.00,
                                      new DialogUtil.OnPayResultListener() {
                                        @Override public void onSuccess() {
                                          HttpModelUtil.getInstance()
                                              .matchShadowLover(userInfo.getId(), 1,
                                                  new ResponseCallBack<String>() {
                                                    // Same confirmation as the first success: the server
                                                    // text is the body, and confirming posts the sticky
                                                    // navigation event.
                                                    @Override public void onSuccess(String model2) {
                                                      CommonDialogUtil.createTwoBtnConfirmDialog(
                                                          RuntimeData.getInstance().getTopActivity(),
                                                          "绑定成功", model2, "稍后", "马上去",
                                                          new CommonDialogUtil.OnTwoBtnListener() {
                                                            @Override public void onConfirmBtnClick() {
                                                              RxBusStick.getInstance()
                                                                  .postSticky(PageDirectEvent.builder()
                                                                      .pageDirectEnum(PageDirectEnum.SHADOW_LOVER_PAGE)
                                                                      .pageTag(
                                                                          PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SHADOW_LOVER_PAGE))
                                                                      .build());
                                                            }

                                                            @Override public void onCancleBtnClick() {
                                                            }
                                                          });
                                                    }

                                                    // No dialog or toast of its own on the paid attempt;
                                                    // the base callback decides what happens.
                                                    @Override
                                                    public boolean onFailed(int errorCode, String errorMessage) {
                                                      return super.onFailed(errorCode, errorMessage);
                                                    }

                                                    // Retry re-sends the paid request with 1 and this
                                                    // same callback, so a later success still shows the
                                                    // bound dialog.
                                                    @Override public void retry() {
                                                      HttpModelUtil.getInstance()
                                                          .matchShadowLover(userInfo.getId(), 1, this);
                                                    }
                                                  });
                                        }
                                      });
                                }

                                @Override public void onCancleBtnClick() {
                                }
                              });
                        } else {
                          ToastUtil.toastLongMessage(errorMessage);
                        }
                        return super.onFailed(errorCode, errorMessage);
                      }

                      // Retry repeats the request with 0 and the same callback, so the quota and
                      // charge handling above apply again.
                      @Override public void retry() {
                        HttpModelUtil.getInstance().matchShadowLover(userInfo.getId(), 0, this);
                      }
                    });
              } else {
                // Reached when the diamond check returns false. Confirming opens the VIP recharge
                // page; cancelling does nothing.
                CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(), "钻石专属权益",
                    "差一点就可以跟寂寞说再见了，比女朋友更贴心哟~", "继续寂寞", "不差这点",
                    new CommonDialogUtil.OnTwoBtnListener() {
                      @Override public void onConfirmBtnClick() {
                        MeetUtils.startActivity(VIPRechargeActivity.class);
                      }

                      @Override public void onCancleBtnClick() {
                      }
                    });
              }
            } else {
              // Reached when the paid-member check returns false. The dialog likewise leads to VIP
              // recharge on confirm.
              CommonDialogUtil.createTwoBtnConfirmDialog(
                  RuntimeData.getInstance().getTopActivity(), "会员权益", "嘘寒问暖，跟寂寞说再见，比女朋友更贴心哟~",
                  "继续寂寞", "犒劳自己", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override public void onConfirmBtnClick() {
                      MeetUtils.startActivity(VIPRechargeActivity.class);
                    }

                    @Override public void onCancleBtnClick() {
                    }
                  });
            }
          }
        }
      });
    }
  }
}
