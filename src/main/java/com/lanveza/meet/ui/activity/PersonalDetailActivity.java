/*
 * Shows another user's public profile, or the viewer's own, and offers follow, chat, SMS-notify
 * and invite actions on it. initData reads the target user id from the intent and asks the
 * presenter for the profile and, for a logged-in viewer, the follow state. The presenter reports
 * back through the contract callbacks, which store the response in fields and, for the profile,
 * call bindDataToView to fill the photo pager, badges, labels, match avatars and the content list.
 * onViewClicked runs each action through login, payment and diamond checks and server pre-checks,
 * and answers with dialogs. The actions share the loaded profile, the follow flag and the saved
 * scroll position.
 */
package com.lanveza.meet.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.Achievement;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.DialogEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PageDirectEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.enums.UserRoleEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.event.PageDirectEvent;
import com.lanveza.meet.common.rxbus2.RxBusStick;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.CopyUtils;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.contract.ActivityPersonalDetailContract;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;
import com.lanveza.meet.net.http.responsebean.RpSignUpCheck;
import com.lanveza.meet.presenter.ActivityPersonalDetailPresenter;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.activity.interest.InterestDetailActivity;
import com.lanveza.meet.ui.activity.mine.MineEditPersonalActivity;
import com.lanveza.meet.ui.activity.publish.PublishAdeptActivity;
import com.lanveza.meet.ui.activity.publish.PublishInterestActivity;
import com.lanveza.meet.ui.adapter.AdapterPersonalDetail;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.lanveza.meet.util.ToVideoPlayActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息详情
 */
public class PersonalDetailActivity extends BaseActivity<ActivityPersonalDetailPresenter> implements ActivityPersonalDetailContract.View {

    /**
     * Pager for the profile photos and, when present, the short videos; filled in bindDataToView.
     */
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_meet_id)
    TextView tvMeetId;
    @BindView(R.id.tv_finish_count)
    TextView tvFinishCount;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    /**
     * Lists the user's published contents; only visible while the second tab is selected.
     */
    @BindView(R.id.recyclewView)
    RecyclerView mRecyclerView;
    /**
     * Panel shown with the first tab, and hidden for a shadow-lover profile or when the second tab
     * is selected.
     */
    @BindView(R.id.cl_choose)
    ConstraintLayout clChoose;
    @BindView(R.id.cl_personl_info)
    ConstraintLayout clPersonlInfo;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.view_item1)
    View viewItem1;
    @BindView(R.id.view_item2)
    View viewItem2;
    /**
     * Holds one colored tag per entry of the user's character-label JSON array.
     */
    @BindView(R.id.fl_label)
    TabFlowLayout flLabel;
    @BindView(R.id.tv_shadow_lover)
    TextView tvShadowLover;
    @BindView(R.id.iv_add_attention)
    ImageView ivAddAttention;
    @BindView(R.id.iv_publish_sign)
    ImageView ivPublishSign;
    @BindView(R.id.tv_publish_sign)
    TextView tvPublishSign;
    @BindView(R.id.tv_say_hi)
    TextView tvSayHi;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    /**
     * Header of the second tab; hidden for shadow-lover profiles, so their content list cannot be
     * reached by click.
     */
    @BindView(R.id.rl_item2)
    RelativeLayout rlPublishTitle;
    @BindView(R.id.tv_last_online_bottom)
    TextView tvLastOnlineBottom;
    @BindView(R.id.frameContentMovement)
    FrameLayout frameContentMovement;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.picBack)
    AsyncImageView picBack;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.publishContent)
    TextView publishContent;
    @BindView(R.id.tv_last_online)
    TextView tvLastOnline;

    /**
     * Photo URLs parsed from the profile's photos JSON. They are passed to the pager and to the
     * full-screen image viewer. bindDataToView appends to this list with addAll.
     */
    ArrayList<String> listPics = new ArrayList<>();
    /**
     * Kept up to date by the scroll listener set in initView and restored by selectTabStyle, so
     * switching tabs returns the page to where the user left it.
     */
    int scrollX = 0;// 标记上次滑动位置
    int scrollY = 0;// 标记上次滑动位置


    //其他参数
    private long userId;
    /**
     * Feeds AdapterPersonalDetail on the second tab; set by getOpenUserInfoSuccess.
     */
    private List<PublishContent> publishContentList;
    /**
     * Supplies the match count and up to eight avatar URLs drawn in llFinish.
     */
    private Achievement achievement;
    /**
     * Snapshot of the viewer's location, read at bind time to compute the distance label.
     */
    private LocationInfo currentLocationInfo;
    /**
     * Null until the profile response arrives; the say-hi and invite branches return early while
     * it is null.
     */
    private UserInfoOpen userInfoOpen;
    /**
     * 1 when the viewer follows this user, 0 otherwise. It decides whether the follow button adds
     * or cancels, and it changes only in the presenter success callbacks, not on click.
     */
    private int isHasAttention = 0;


    /**
     * Single handler for all the bound clicks. Each branch either navigates, switches tabs, or
     * starts a gated server action whose result comes back through a callback.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.rl_item1, R.id.rl_item2, R.id.tv_say_hi, R.id.tv_publish_sign, R.id.iv_add_attention, R.id.iv_setting, R.id.tv_sms})
    public void onViewClicked(View view) {
        // Clicks that AntiShakeUtils reports as invalid are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The "more" screen always gets userId, and gets the converted avatar URL only
                // once the profile has loaded.
                Intent intent = new Intent(PersonalDetailActivity.this, PersonalDetailMoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("userId", userId);
                if (userInfoOpen != null) {
                    bundle.putString("avatorUrl", AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                }
                intent.putExtras(bundle);
                MeetUtils.startActivity(intent);
                break;
            case R.id.rl_item1:
                selectTabStyle(0);
                break;
            case R.id.rl_item2:
                selectTabStyle(1);
                break;
            case R.id.tv_say_hi:
                // Saying hi needs the loaded profile and a login. The payment check applies only
                // when the local payment intercept is enabled: with it off, the || short-circuits
                // and PayMentUserIntercept is never called.
                if (userInfoOpen == null) {
                    return;
                }
                if (InterceptUtil.LoginIntercept(true)) {
                    if (!RuntimeData.getInstance().isOpenLocalPaymentIntercept() || InterceptUtil.PayMentUserIntercept(true)) {
                        if (userInfoOpen == null) {
                            return;
                        }
                        // The chat screen takes the peer id as a string, so the numeric id is
                        // concatenated with "".
                        ToChatActivityUtil.goWithInfo(
                                this,
                                userInfoOpen.getId() + "",
                                userInfoOpen.getNickname(),
                                AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                    }
                }
                break;
            case R.id.iv_add_attention:
                if (InterceptUtil.LoginIntercept(true)) {
                    // With isHasAttention 0 this asks the presenter to follow, otherwise to
                    // unfollow, both with OnlyVisitEnum.NO. The icon changes only when
                    // addAttentionSuccess or cancelAttentionSuccess arrives.
                    if (isHasAttention == 0) {
                        mPresenter.addAttention(userId, OnlyVisitEnum.NO.getCode());
                    } else {
                        mPresenter.cancelAttention(userId, OnlyVisitEnum.NO.getCode());
                    }
                }
                break;
            case R.id.iv_setting:
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(MineEditPersonalActivity.class);
                }
                break;
            // Like the chat screen's SMS action: a paying user confirms, then the server texts the
            // user to come online.
            case R.id.tv_sms:
                // The && short-circuits, so the payment check and its prompt run only for a
                // logged-in user; the confirm dialog opens only when both checks pass.
                if (InterceptUtil.LoginIntercept(true) && InterceptUtil.PayMentUserIntercept(true)) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(this, getResources().getString(R.string.notify_online_message), new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // The server's reply text is toasted on success. retry re-sends with
                            // the same callback object, so a retried request reports the same way.
                            HttpModelUtil.getInstance().sendSMSNotifyOnline(userId, new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.toastShortMessage(data);
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    // The failure message is shown first, and then the base
                                    // callback's result is returned unchanged.
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().sendSMSNotifyOnline(userId, this);
                                }
                            });
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
                break;
            case R.id.tv_publish_sign:
                // Invite flow. It needs the loaded profile and a login, and it refuses when both
                // users share a gender code. After that it takes one of two paths, chosen by the
                // target's current role.
                if (userInfoOpen == null) {
                    return;
                }
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                if (userInfoOpen.getGender().intValue() == RuntimeData.getInstance().getGender().getCode()) {
                    ToastUtil.toastLongMessage("暂不支持同性匹配！");
                    return;
                }
                // Path for an ordinary user: signUpCheck with 0L returns a similarity comment and
                // the best-matching content id. Confirming calls presenter.signUp with that id,
                // and the outcome arrives in signUpSuccess or onApiFailure.
                if (userInfoOpen.getCurrentRole() != UserRoleEnum.SHADOW_LOVER.getCode()) {
                    HttpModelUtil.getInstance().signUpCheck(userId, 0L, new ResponseCallBack<RpSignUpCheck>() {
                        @Override
                        public void onSuccess(RpSignUpCheck data) {
                            // The dialog is kept in a field so that a later
                            // ALERT_TO_PUBLISH_CONTENT failure can dismiss it if it is still
                            // showing. Either button clears the reference.
                            publishContentMatchDialog = CommonDialogUtil.createTwoBtnConfirmDialog(
                                    PersonalDetailActivity.this,
                                    "见面目的相似度",
                                    data.getData().getComment(),
                                    "逛逛其他人",
                                    "继续邀约",
                                    new CommonDialogUtil.OnTwoBtnListener() {
                                        @Override
                                        public void onConfirmBtnClick() {
                                            mPresenter.signUp(data.getData().getMatchRateMaxId());
                                            publishContentMatchDialog = null;
                                        }

                                        @Override
                                        public void onCancleBtnClick() {
                                            publishContentMatchDialog = null;
                                        }
                                    });
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            // ALERT_TO_PUBLISH_CONTENT replaces any open match dialog with a
                            // prompt to publish content. The confirm button opens
                            // PublishAdeptActivity for a girl viewer and PublishInterestActivity
                            // otherwise. Any other code is only toasted.
                            if (code == ResponseExceptionEnum.ALERT_TO_PUBLISH_CONTENT.getCode()) {
                                if (publishContentMatchDialog != null && publishContentMatchDialog.isShowing()) {
                                    publishContentMatchDialog.dismiss();
                                    publishContentMatchDialog = null;
                                }
                                publishContentMatchDialog = CommonDialogUtil.createTwoBtnConfirmDialog(
                                        PersonalDetailActivity.this,
                                        "温馨提醒",
                                        msg,
                                        "错过良缘",
                                        "马上完善",
                                        new CommonDialogUtil.OnTwoBtnListener() {
                                            @Override
                                            public void onConfirmBtnClick() {
                                                if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                                                    MeetUtils.startActivity(PublishAdeptActivity.class);
                                                } else {
                                                    MeetUtils.startActivity(PublishInterestActivity.class);
                                                }
                                                publishContentMatchDialog = null;
                                            }

                                            @Override
                                            public void onCancleBtnClick() {
                                                publishContentMatchDialog = null;
                                            }
                                        });
                            } else {
                                ToastUtil.toastLongMessage(msg);
                            }
                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            // Retries with the same 0L argument and the same callback instance.
                            HttpModelUtil.getInstance().signUpCheck(userId, 0L, this);
                        }
                    });
                    // This return keeps the shadow-lover steps below from running for an ordinary
                    // target.
                    return;
                }
                // Shadow-lover path. A girl viewer is only shown the contact hint and stopped
                // here. A boy must then pass the payment check and then the diamond check, and
                // each failure offers the VIP recharge screen.
                if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                    DialogUtil.alertToAboutUsLookContact(RuntimeData.getInstance().getTopActivity(), "请前往关于我们中添加“微信服务号”，并注明来意");
                    return;
                }
                if (!InterceptUtil.PayMentUserIntercept(true)) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(
                            RuntimeData.getInstance().getTopActivity(),
                            "会员权益",
                            "嘘寒问暖，跟寂寞说再见，比女朋友更贴心哟~",
                            "继续寂寞",
                            "犒劳自己",
                            new CommonDialogUtil.OnTwoBtnListener() {
                                @Override
                                public void onConfirmBtnClick() {
                                    MeetUtils.startActivity(VIPRechargeActivity.class);
                                }

                                @Override
                                public void onCancleBtnClick() {

                                }
                            });
                    return;
                }
                // The diamond check is called with false, and this branch shows its own recharge
                // dialog when the check fails.
                if (!InterceptUtil.DiamondUserIntercept(false)) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(
                            RuntimeData.getInstance().getTopActivity(),
                            "钻石专属权益",
                            "差一点就可以跟寂寞说再见了，比女朋友更贴心哟~",
                            "继续寂寞",
                            "不差这点",
                            new CommonDialogUtil.OnTwoBtnListener() {
                                @Override
                                public void onConfirmBtnClick() {
                                    MeetUtils.startActivity(VIPRechargeActivity.class);
                                }

                                @Override
                                public void onCancleBtnClick() {

                                }
                            });
                    return;
                }
                // Binding is first tried with flag 0. If the server answers NOT_FREE_MORE_LOVER,
                // the user sees a charge dialog labelled ¥88. After a successful SHADOW_LOVER_PAY
                // payment of 88.0, the same call is repeated with flag 1.
                HttpModelUtil.getInstance().matchShadowLover(userInfoOpen.getId(), 0, new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        CommonDialogUtil.createTwoBtnConfirmDialog(
                                RuntimeData.getInstance().getTopActivity(),
                                "绑定成功",
                                s,
                                "稍后",
                                "马上去",
                                new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        // Posts a sticky PageDirectEvent naming SHADOW_LOVER_PAGE
                                        // and its first-level tag; the navigation itself is done
                                        // by whatever subscribes to it.
                                        RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                                .pageDirectEnum(PageDirectEnum.SHADOW_LOVER_PAGE)
                                                .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SHADOW_LOVER_PAGE)).build());
                                    }

                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        // Only this code leads to the paid retry; every other failure is toasted
                        // and passed to the base callback.
                        if (code == ResponseExceptionEnum.NOT_FREE_MORE_LOVER.getCode()) {
                            CommonDialogUtil.createChargeOrCancelDialog(
                                    RuntimeData.getInstance().getTopActivity(), "额外收费",
                                    msg,
                                    "¥88",
                                    new CommonDialogUtil.OnTwoBtnListener() {
                                        @Override
                                        public void onConfirmBtnClick() {
                                            DialogUtil.createPayForWay(
                                                    PayForEnum.SHADOW_LOVER_PAY,
                                                    "",
                                                    88.0d,
                                                    new DialogUtil.OnPayResultListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            HttpModelUtil.getInstance().matchShadowLover(userInfoOpen.getId(), 1, new ResponseCallBack<String>() {
                                                                @Override
                                                                public void onSuccess(String msg) {
                                                                    CommonDialogUtil.createTwoBtnConfirmDialog(
                                                                            RuntimeData.getInstance().getTopActivity(),
                                                                            "绑定成功",
                                                                            msg,
                                                                            "稍后",
                                                                            "马上去",
                                                                            new CommonDialogUtil.OnTwoBtnListener() {
                                                                                @Override
                                                                                public void onConfirmBtnClick() {
                                                                                    RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                                                                                            .pageDirectEnum(PageDirectEnum.SHADOW_LOVER_PAGE)
                                                                                            .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SHADOW_LOVER_PAGE)).build());
                                                                                }

                                                                                @Override
                                                                                public void onCancleBtnClick() {

                                                                                }
                                                                            });
                                                                }

                                                                @Override
                                                                public boolean onFailed(int code, String msg) {
                                                                    return super.onFailed(code, msg);
                                                                }

                                                                @Override
                                                                public void retry() {
                                                                    // Retries keep flag 1, the paid variant, because
                                                                    // this callback is only reached after the payment
                                                                    // succeeded.
                                                                    HttpModelUtil.getInstance().matchShadowLover(userInfoOpen.getId(), 1, this);
                                                                }
                                                            });
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onCancleBtnClick() {

                                        }
                                    });
                        } else {
                            ToastUtil.toastLongMessage(msg);
                        }
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().matchShadowLover(userInfoOpen.getId(), 0, this);
                    }
                });
                break;
        }
    }

    /**
     * The similarity dialog or publish prompt currently open from the invite flow; null when
     * neither is open.
     */
    LDialog publishContentMatchDialog = null;

    /**
     * With a non-zero id, this always requests the profile. A logged-in viewer also gets the
     * follow state requested. When the target is someone else, the single-argument addAttention
     * overload is called as well.
     */
    @Override
    public void initData() {
        userId = getIntent().getLongExtra("userId", 0);
        if (userId != 0) {
            mPresenter.getOpenUserInfo(userId);
            if (InterceptUtil.LoginIntercept(false)) {
                mPresenter.getAttentionStatus(userId);
                if (userId != RuntimeData.getInstance().getUserInfo().getId()) {
                    mPresenter.addAttention(userId);
                }
            }
        }
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        // Turns off fitsSystemWindows on the root view through StatusBarUtil.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // Own profile: the follow, more, invite, chat and say-hi controls are hidden and settings
        // is shown. The later INVISIBLE calls leave follow and more invisible but still taking up
        // layout space.
        if (InterceptUtil.LoginIntercept(false) && userId == RuntimeData.getInstance().getUserInfo().getId()) {
            /**
             *当前用户查看自己信息时，需要隐藏按钮
             ***/
            ivAddAttention.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
            tvPublishSign.setVisibility(View.GONE);
            ivPublishSign.setVisibility(View.GONE);
            ivChat.setVisibility(View.GONE);
            tvSayHi.setVisibility(View.GONE);
            ivSetting.setVisibility(View.VISIBLE);

            ivAddAttention.setVisibility(View.INVISIBLE);
            ivMore.setVisibility(View.INVISIBLE);
        } else {
            // Someone else's profile: settings is hidden and the follow and more buttons are
            // shown.
            ivSetting.setVisibility(View.GONE);

            ivAddAttention.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
        }
        // Starts on the profile tab and restores the saved scroll position.
        selectTabStyle(0);
        scrollView.smoothScrollTo(scrollX, scrollY);
        // The listener's parameters shadow the fields, so the qualified this is what stores the
        // position into the activity.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PersonalDetailActivity.this.scrollX = scrollX;
                PersonalDetailActivity.this.scrollY = scrollY;
            }
        });
    }

    /**
     * Fills every profile view from userInfoOpen, achievement and publishContentList. All three
     * are set just before this runs in getOpenUserInfoSuccess, and the viewer's location must
     * already be in RuntimeData.
     */
    private void bindDataToView() {
        // The distance string is computed from the viewer's and the target's coordinates. It is
        // shown only for non-shadow-lover profiles.
        currentLocationInfo = RuntimeData.getInstance().getLocationInfo();
        String distance = DistanceUtil.getDistance(
                currentLocationInfo.getLatitude(),
                currentLocationInfo.getLongitude(),
                userInfoOpen.getLatitude(),
                userInfoOpen.getLongitude());
        // photos is a JSON array of URL strings; Gson parses it into a List<String>, and the
        // entries are appended to listPics.
        if (userInfoOpen != null && userInfoOpen.getPhotos() != null) {
            Gson gson = new Gson();
            listPics.addAll(gson.fromJson(userInfoOpen.getPhotos(), new TypeToken<List<String>>() {
            }.getType()));
        }

        mViewPager.setDotLocation(false);
        // The videos are handed to the pager only when the list exists and is non-empty; otherwise
        // it shows photos alone.
        if (userInfoOpen.getLittleVideos() != null && userInfoOpen.getLittleVideos().size() != 0) {
            mViewPager.setImgUrls(listPics, userInfoOpen.getLittleVideos());
        } else {
            mViewPager.setImgUrls(listPics);
        }
        mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener() {
            @Override
            public void onPagerClick(String url, int position) {
                // A photo click opens BigImageActivity with the whole list and the clicked
                // position, so the viewer can swipe through every photo.
                if (listPics != null && listPics.size() > 0) {
                    MeetUtils.startActivity(new Intent(PersonalDetailActivity.this, BigImageActivity.class).putExtra("ImageUrl", listPics).putExtra("position", position));
                }
            }

            @Override
            public void onPagerVideoClick(String url, int position) {
                // A video click plays a one-item list holding only the video at the clicked
                // position.
                ArrayList<LittleVideo> littleVideos = new ArrayList<>();
                littleVideos.add(userInfoOpen.getLittleVideos().get(position));
                ToVideoPlayActivityUtil.goWithPlayList(littleVideos);
            }
        });
        tvNick.setText(userInfoOpen.getNickname());

        // A shadow-lover profile hides the choose panel, the distance and the second tab title,
        // and restyles the invite button with the diamond color and background. Any other role
        // gets the standard invite styling and the distance text.
        if (userInfoOpen.getCurrentRole() == UserRoleEnum.SHADOW_LOVER.getCode()) {
            clChoose.setVisibility(View.GONE);
            tvShadowLover.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.GONE);
            rlPublishTitle.setVisibility(View.GONE);
            tvPublishSign.setText("成为恋人");
            tvPublishSign.setTextColor(getResources().getColor(R.color.diamondColor));
            tvPublishSign.setBackground(getResources().getDrawable(R.mipmap.ic_bac_shadow_lover));
            ivPublishSign.setImageResource(R.drawable.ic_vip_select_diamod);
        } else {
            clChoose.setVisibility(View.VISIBLE);
            tvShadowLover.setVisibility(View.GONE);
            tvDistance.setVisibility(View.VISIBLE);
            rlPublishTitle.setVisibility(View.VISIBLE);
            tvDistance.setText(distance);
            tvPublishSign.setText("邀约");
            tvPublishSign.setTextColor(getResources().getColor(R.color.white));
            tvPublishSign.setBackground(getResources().getDrawable(R.mipmap.ic_bac_chat));
            ivPublishSign.setImageResource(R.mipmap.icon_publish_content_white);
        }

        tvCreditScore.setText("信用分 · " + userInfoOpen.getCreditScore() + "分");

        // Age is set only for a non-empty birthday; otherwise tvAge keeps its layout text.
        if (userInfoOpen.getBirthday() != null && !TextUtils.isEmpty(userInfoOpen.getBirthday())) {
            tvAge.setText(DateUtil.getAge(userInfoOpen.getBirthday()));
        }
        // Gender decides the two info rows and the badge: girls show height, weight and a
        // certificate badge; boys show income, car and a VIP badge. For any other enum value these
        // views are left as they are.
        switch (GenderEnum.getByValue(userInfoOpen.getGender())) {
            case GIRL: {
                Object height = userInfoOpen.getHeight();
                Object weight = userInfoOpen.getWeight();
                tvAuth.setText("未认证");
                // A missing height shows " 无" in place of the number, and weight below is treated
                // the same way.
                tvIncome.setText("身   高  " + (height == null ? " 无" : height) + " cm");

                Drawable drawable = getResources().getDrawable(R.mipmap.icon_height);
                // setCompoundDrawables draws a drawable only with the bounds it already has, so
                // each icon gets its intrinsic size through setBounds before it is attached.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvIncome.setCompoundDrawables(drawable, null, null, null);

                tvCar.setText("体   重  " + (weight == null ? " 无" : weight) + " kg");
                Drawable drawableWeight = getResources().getDrawable(R.mipmap.icon_weight);
                drawableWeight.setBounds(0, 0, drawableWeight.getMinimumWidth(), drawableWeight.getMinimumHeight());
                tvCar.setCompoundDrawables(drawableWeight, null, null, null);
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable drawableAge = getResources().getDrawable(R.drawable.ic_sex_woman_white);
                drawableAge.setBounds(0, 0, drawableAge.getMinimumWidth(), drawableAge.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAge, null, null, null);
                // An uncertified user gets the badge hidden, while the three certified kinds share
                // one "已实名" style. Codes outside these cases keep the "未认证" text set above.
                CertTypeEnum certTypeEnum = CertTypeEnum.getByCode(userInfoOpen.getHasCertificate());
                switch (certTypeEnum) {
                    case NOT:
                        Drawable drawableAuth = getResources().getDrawable(R.drawable.ic_auth_gray);
                        drawableAuth.setBounds(0, 0, drawableAuth.getMinimumWidth(), drawableAuth.getMinimumHeight());
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        tvAuth.setCompoundDrawables(drawableAuth, null, null, null);
                        tvAuth.setText("未认证");
                        tvAuth.setVisibility(View.GONE);
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        break;
                    case NORMAL:
                    case FAST:
                    case ADMIN:
                        tvAuth.setVisibility(View.VISIBLE);
                        Drawable drawableIsAuth = getResources().getDrawable(R.drawable.ic_auth_white);
                        drawableIsAuth.setBounds(0, 0, drawableIsAuth.getMinimumWidth(), drawableIsAuth.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableIsAuth, null, null, null);
                        tvAuth.setText("已实名");
                        tvAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                        break;
                    default:
                        break;
                }
                break;
            }
            case BOY: {
                String incomeYear = userInfoOpen.getIncomeYear();
                String car = userInfoOpen.getCar();
                tvAuth.setText("普通");
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_income);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvIncome.setCompoundDrawables(drawable, null, null, null);
                // A missing income or car is shown as " 无", the same as the girl branch's height
                // and weight.
                tvIncome.setText("年收入  " + (incomeYear == null ? " 无" : incomeYear));
                tvCar.setText("座   驾  " + (car == null ? " 无" : car));
                Drawable drawableCar = getResources().getDrawable(R.mipmap.icon_car);
                drawableCar.setBounds(0, 0, drawableCar.getMinimumWidth(), drawableCar.getMinimumHeight());
                tvCar.setCompoundDrawables(drawableCar, null, null, null);
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable drawableAge = getResources().getDrawable(R.drawable.ic_sex_man_white);
                drawableAge.setBounds(0, 0, drawableAge.getMinimumWidth(), drawableAge.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAge, null, null, null);
                // Gold grades show white text on the gold background and diamond grades
                // gold-colored text on the diamond background, both labelled with the grade's
                // description; non-VIP gets the gray "普通" style.
                VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(userInfoOpen.getVipGrade());
                switch (vipGradeEnum) {
                    case NOT_VIP:
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        Drawable drawableAuth = getResources().getDrawable(R.drawable.ic_vip_gray);
                        drawableAuth.setBounds(0, 0, drawableAuth.getMinimumWidth(), drawableAuth.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableAuth, null, null, null);
                        tvAuth.setText("普通");
                        break;
                    case GOLD_1:
                    case GOLD_2:
                    case GOLD_3:
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                        tvAuth.setTextColor(Color.parseColor("#FFFFFF"));
                        Drawable drawableAuthGold = getResources().getDrawable(R.drawable.ic_vip_gold_white);
                        drawableAuthGold.setBounds(0, 0, drawableAuthGold.getMinimumWidth(), drawableAuthGold.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableAuthGold, null, null, null);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;
                    case DIAMOND_1:
                    case DIAMOND_2:
                    case DIAMOND_3:
                        tvAuth.setTextColor(Color.parseColor("#F8C677"));
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_diamond);
                        Drawable drawableAuthPinLe = getResources().getDrawable(R.drawable.ic_vip);
                        drawableAuthPinLe.setBounds(0, 0, drawableAuthPinLe.getMinimumWidth(), drawableAuthPinLe.getMinimumHeight());
                        tvAuth.setCompoundDrawables(drawableAuthPinLe, null, null, null);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;

                }
                break;
            }
        }

        // The displayed number is 11789876790 plus userId; for userId 100 it reads 11789876890.
        tvMeetId.setText("影子恋人号  " + (11789876790L + userId));

        // Copies the same computed number. Returning false leaves the long click unconsumed.
        tvMeetId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //复制到剪贴板
                CopyUtils.copyToClipboard((11789876790L + userId) + "");
                return false;
            }
        });

        String profession = userInfoOpen.getProfession();
        tvIndustry.setText("行   业  " + (profession == null ? " 无" : profession));
        Gson gson = new Gson();
        // characterLabel holds a JSON array of strings; when Gson returns null, no adapter is set
        // and no tags appear.
        List<String> lables = gson.fromJson(userInfoOpen.getCharacterLabel(), new TypeToken<List<String>>() {
        }.getType());

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(this, 20), 0, 0, 0);
        if (lables != null) {
            flLabel.setAdapter(new TagAdapter<String>(this, lables) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView view = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
                    view.setText(o);
                    // Tag backgrounds cycle through three drawables by position: index 0 uses
                    // colors_3, index 1 colors_1, index 2 colors_2, and index 4 (4 % 3 = 1) uses
                    // colors_1 again.
                    switch (position % 3) {
                        case 0:
                            view.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
                            break;
                        case 1:
                            view.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_1));
                            break;
                        case 2:
                            view.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
                            break;
                    }
                    return view;
                }
            });
        }

        // Each match avatar is 35dp square. The margin is set to 0 at index 0 and to -15dp from
        // index 1 on, on this one params object.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 35), DensityUtils.dp2px(this, 35));
        tvFinishCount.setText("已收到匹配" + achievement.getOrderTotal() + "次");
        List<String> top5UserPhotos = achievement.getTop5UserPhotos();
        for (int i = 0; i < top5UserPhotos.size(); i++) {
            if (i == 0) {
                layoutParams1.setMargins(0, 0, 0, 0);
            } else {
                layoutParams1.setMargins(DensityUtils.dp2px(this, -15), 0, 0, 0);
            }
            // Breaks when i reaches 8, so at most eight avatars (indices 0 to 7) are added to
            // llFinish.
            if (i > 7) {
                break;
            }
            AsyncImageView asyncImageView = new AsyncImageView(this);
            asyncImageView.setUrl(top5UserPhotos.get(i));
            asyncImageView.setCircle(true);
            asyncImageView.setBorderWidth(0);
            asyncImageView.load();
            asyncImageView.setLayoutParams(layoutParams1);
            llFinish.addView(asyncImageView);
        }

        // Nested scrolling is turned off so the content list scrolls with the outer
        // NestedScrollView instead of by itself.
        AdapterPersonalDetail mAdapter = new AdapterPersonalDetail(this, publishContentList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks need a login. A GOLD_SERVICER_SKILLED item opens a chat with that item's
        // author, and any other type opens InterestDetailActivity with the item's id as
        // "publishContentId".
        mAdapter.setOnItemCLickListener((BaseRecyclerAdapter.OnItemClickListener<PublishContent>) (position, content) -> {
            if (InterceptUtil.LoginIntercept(true)) {
                PublishContentTypeEnum publishContentTypeEnum = PublishContentTypeEnum.getByCode(content.getType());
                if (publishContentTypeEnum == PublishContentTypeEnum.GOLD_SERVICER_SKILLED) {
                    if (content != null) {
                        ToChatActivityUtil.goWithInfo(
                                this,
                                content.getUserId() + "",
                                content.getNickname(),
                                AvatarConvertUtil.convert(content.getPhotos()));
                    }
                    return;
                } else {
                    MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", content.getId());
                }

            }
        });
    }

    /**
     * Position 0 shows the profile tab, with a 24sp dark title and the info panels; any other
     * value shows the content list with both titles at 15sp. The saved scroll position is
     * re-applied afterwards.
     */
    private void selectTabStyle(int position) {
        switch (position) {
            case 0:
                tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                tvItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvItem1.setTextColor(Color.parseColor("#333333"));
                tvItem2.setTextColor(Color.parseColor("#666666"));
                viewItem1.setVisibility(View.VISIBLE);
                viewItem2.setVisibility(View.GONE);
                clChoose.setVisibility(View.VISIBLE);
                clPersonlInfo.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                break;
            default:
                tvItem2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvItem1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvItem2.setTextColor(Color.parseColor("#333333"));
                tvItem1.setTextColor(Color.parseColor("#666666"));
                viewItem2.setVisibility(View.VISIBLE);
                viewItem1.setVisibility(View.GONE);
                clChoose.setVisibility(View.GONE);
                clPersonlInfo.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
        scrollView.smoothScrollTo(scrollX, scrollY);
    }


    /**
     * Stores the three parts of the response before bindDataToView runs, because binding reads all
     * three fields.
     */
    @Override
    public void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData data) {
        userInfoOpen = data.getUserInfo();
        achievement = data.getAchievement();
        publishContentList = data.getPublishContentList();
        LogUtil.d(TAG, "getOpenUserInfoSuccess: userInfoOpen = " + data);
        bindDataToView();
    }

    @Override
    public void signUpSuccess(SignUp signUp) {
    }

    /**
     * 获取关注信息
     *
     * @param integer
     */
    @Override
    public void getAttentionStatusSuccess(Integer integer) {
        // Only the value 1 counts as followed; any other value leaves the icon unselected and
        // makes the next click add a follow.
        isHasAttention = integer;
        ivAddAttention.setSelected(isHasAttention == 1);
    }

    /**
     * 关注成功
     *
     * @param msg
     */
    @Override
    public void addAttentionSuccess(String msg) {
        ToastUtil.toastShortMessage("添加关注" + msg);
        // Keeps the flag and the icon in step, so the next click on the follow button sends a
        // cancel.
        isHasAttention = 1;
        ivAddAttention.setSelected(true);
    }

    /**
     * 取消关注成功
     *
     * @param msg
     */
    @Override
    public void cancelAttentionSuccess(String msg) {
        ToastUtil.toastShortMessage("取消关注" + msg);
        // Resets to 0, so the next click sends an add.
        isHasAttention = 0;
        ivAddAttention.setSelected(false);
    }


    /**
     * Presenter failures are mapped by code. A low VIP level offers recharge, low affinity offers
     * a chat, an unmet certificate opens the auth dialog, and a missing target toasts and closes
     * the screen. Every other code is only toasted.
     */
    @Override
    public void onApiFailure(int code, String msg) {

        if (code == ResponseExceptionEnum.SIGN_UP_VIP_NOT_FIT.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "会员太低啦~",
                    "一般要求越高的女生质量也越高哟，去升一下会员吧！",
                    "遗憾错过",
                    "升给她看",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
        } else if (code == ResponseExceptionEnum.SIGN_UP_LOVE_VALUE_TOO_LOW.getCode()) {

            CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "好感度太低啦~",
                    msg,
                    "遗憾错过",
                    "去互动提升",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // Opens a chat with the viewed user, using the nickname and avatar
                            // from the loaded profile.
                            ToChatActivityUtil.goWithInfo(
                                    PersonalDetailActivity.this,
                                    userId + "",
                                    userInfoOpen.getNickname(),
                                    AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
        } else if (code == ResponseExceptionEnum.SIGN_UP_CERTIFICATE_NOT_FIT.getCode()) {
            ToastUtil.toastShortMessage(msg);
            // The server message is toasted first, and then the dialog is opened in its AUTH form
            // on the top activity.
            DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
        } else if (code == ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER.getCode()) {
            /**对方可能已经注销账号***/
            ToastUtil.toastShortMessage(msg);
            // Closes the screen after the toast, because there is no target profile left to show.
            finish();
        } else {
            ToastUtil.toastShortMessage(msg);
        }
    }

    @Override
    public int onBindLayout() {
        // Layout resource that BaseActivity inflates for this screen, and that the bound view ids
        // refer to.
        return R.layout.activity_personal_detail;
    }

}
