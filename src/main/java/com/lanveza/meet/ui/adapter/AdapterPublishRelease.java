/*
 * RecyclerView adapter that lists published items, one row per PublishContent. Each row shows a
 * label with a category, a flow of requirement tags, welcome-gift details and three action
 * buttons. The two onBind overloads split the work. The one-argument overload fills the display
 * and wires the refresh button. The overload with a position wires delete and hide/show/pay. The
 * actions call HttpModelUtil. On success they change the item's local status and button text, or
 * edit mDatas and notify the adapter. The next tap reads that updated state.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.PublishContentStatusEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterPublishRelease extends BaseRecyclerAdapter<PublishContent> {

    public AdapterPublishRelease(Context context, List<PublishContent> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_release;
    }

    class ViewHolder extends BaseViewHolder<PublishContent> {

        @BindView(R.id.item_label)
        TextView itemLabel;

        @BindView(R.id.item_content)
        TabFlowLayout itemContent;

        @BindView(R.id.item_red_packet)
        ImageView itemRedPacket;

        @BindView(R.id.item_welcome_gift)
        TextView itemWelcomeGift;

        @BindView(R.id.item_welcome_gift_count)
        TextView itemWelcomeGiftCount;

        @BindView(R.id.item_delete)
        TextView itemDelete;

        @BindView(R.id.item_hide)
        TextView itemHide;

        @BindView(R.id.item_refresh)
        TextView itemRefresh;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final PublishContent content, int position) {
            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Returns without action when isInvalidClick reports this tap as one to
                    // ignore, so rapid taps do not open several dialogs.
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    // Asks the user to confirm deletion; the delete request is sent only from the
                    // confirm button.
                    CommonDialogUtil.createTwoBtnConfirmDialog(mContext, "是否确认删除该条发布？", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().deletePublishContent(content.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String message) {
                                    ToastUtil.toastShortMessage(message);
                                    if (mDatas != null) {
                                        // Looks up the item's current index, since the list may
                                        // have changed since this bind.
                                        int index = mDatas.indexOf(content);
                                        // indexOf gives -1 when the item is no longer in the list,
                                        // for example after an earlier removal, so there is
                                        // nothing to remove.
                                        if (index < 0) {
                                            return;
                                        }
                                        mDatas.remove(index);
                                        notifyItemRemoved(index);
                                        // Rebinding every remaining row refreshes the positions
                                        // their listeners captured. Deleting index 2 of 5, for
                                        // instance, leaves the old rows 3 and 4 now at 2 and 3.
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                }

                                @Override
                                public boolean onFailed(int errorCode, String errorMessage) {
                                    ToastUtil.toastShortMessage(errorMessage);
                                    return super.onFailed(errorCode, errorMessage);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().deletePublishContent(content.getId(), this);
                                }
                            });
                        }

                        // Cancel only closes the dialog path; nothing is sent.
                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
            });

            itemHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    // The button's action follows the item's status. The status stored on content
                    // is updated by the success handlers below, so the next tap switches on the
                    // new value.
                    switch (PublishContentStatusEnum.getByCode(content.getStatus())) {
                        // A forbidden item cannot be toggled; the tap only shows a toast.
                        case FORBIDDEN:
                            ToastUtil.toastShortMessage("您发布的内容已被禁用，如有疑问请联系平台客服！");
                            break;
                        // A hidden item is shown again. On success the button becomes "隐藏" and the
                        // local status becomes PUBLISHING, so the next tap takes the hide branch.
                        case HIDDEN:
                            HttpModelUtil.getInstance().showPublishContent(content.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String message) {
                                    ToastUtil.toastShortMessage(message);
                                    itemHide.setText("隐藏");
                                    content.setStatus(PublishContentStatusEnum.PUBLISHING.getCode());
                                }

                                @Override
                                public boolean onFailed(int errorCode, String errorMessage) {
                                    ToastUtil.toastShortMessage(errorMessage);
                                    return super.onFailed(errorCode, errorMessage);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().showPublishContent(content.getId(), this);
                                }
                            });
                            break;
                        // The reverse of HIDDEN. Hiding sets the text to "显示" and the local status
                        // to HIDDEN, so the two branches alternate on each successful tap.
                        case PUBLISHING:
                            HttpModelUtil.getInstance().hidePublishContent(content.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String message) {
                                    ToastUtil.toastShortMessage(message);
                                    itemHide.setText("显示");
                                    content.setStatus(PublishContentStatusEnum.HIDDEN.getCode());
                                }

                                @Override
                                public boolean onFailed(int errorCode, String errorMessage) {
                                    ToastUtil.toastShortMessage(errorMessage);
                                    return super.onFailed(errorCode, errorMessage);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().hidePublishContent(content.getId(), this);
                                }
                            });
                            break;
                        case WAITING_PAY:
                            // The amount passed to the pay dialog is the per-share gift times the
                            // share count, each truncated with intValue(); for example 5 per share
                            // times 10 shares is 50.
                            DialogUtil.createPayForWay(PayForEnum.WELCOME_GIFT, String.valueOf(content.getId()), content.getWelcomeGiftAmountEach().intValue() * content.getWelcomeGiftCount().intValue(), new DialogUtil.OnPayResultListener() {
                                @Override
                                public void onSuccess() {
                                    // After payment the item is fetched again by id so the row
                                    // shows the status the server now holds.
                                    HttpModelUtil.getInstance().getPublishContentById(content.getId(), new ResponseCallBack<PublishContent>() {
                                        @Override
                                        public void onSuccess(PublishContent result) {
                                            if (mDatas != null) {
                                                // Replaces the entry at the captured bind-time
                                                // position; the row is redrawn even when mDatas is
                                                // null.
                                                mDatas.set(position, result);
                                            }
                                            notifyItemChanged(position);
                                        }

                                        @Override
                                        public boolean onFailed(int errorCode, String errorMessage) {
                                            ToastUtil.toastShortMessage(errorMessage);
                                            return super.onFailed(errorCode, errorMessage);
                                        }

                                        @Override
                                        public void retry() {
                                            HttpModelUtil.getInstance().getPublishContentById(content.getId(), this);
                                        }
                                    });
                                }
                            });
                            break;
                        // An item under review only shows a toast saying it appears to nearby
                        // users once approved.
                        case AUDITING:
                            ToastUtil.toastShortMessage("您发布的是自定义内容，审核通过后才会给附近人展示！");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        protected void onBind(final PublishContent content) {

            // Tags appear in insertion order: the credit-score tag first, then the entries added
            // for the content type.
            List<String> desc = new ArrayList<>();

            // A limit of exactly 100 shows just the score with "分". Any other value also gets "以上"
            // ("or above"), so 80 becomes "80分以上".
            if (content.getCreditScoreLimit() == 100) {
                desc.add(content.getCreditScoreLimit() + "分");
            } else {
                desc.add(content.getCreditScoreLimit() + "分以上");
            }

            // The default label icon is set on every bind because the GOLD_SERVICER_SKILLED branch
            // replaces it and holders are reused.
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_publish_content);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemLabel.setCompoundDrawables(drawable, null, null, null);

            switch (PublishContentTypeEnum.getByCode(content.getType())) {
                // Skilled items add the love-value tag (the only tag with "℃") and a VIP-level
                // tag, and hide all welcome-gift views.
                case SKILLED:
                    desc.add("需要好感度" + content.getLoveValueLimit() + " ℃");
                    desc.add(VipGradeEnum.getByCode(content.getVipLimit()).getDesc() + "以上");
                    itemWelcomeGift.setVisibility(View.GONE);
                    itemRedPacket.setVisibility(View.GONE);
                    itemWelcomeGiftCount.setVisibility(View.GONE);
                    break;
                case INTEREST:
                    // Any non-zero certificate limit counts as "certification required".
                    if (content.getCertificateLimit() != 0) {
                        desc.add("需要认证");
                    } else {
                        desc.add("不需要认证");
                    }
                    itemWelcomeGift.setVisibility(View.VISIBLE);
                    itemRedPacket.setVisibility(View.VISIBLE);
                    // A zero per-share gift shows a grey "no red packet" label and hides the
                    // count. Otherwise the text is red with the amount and remaining shares; 5 per
                    // share with 3 left gives "红包5麦粒/份" and "剩余3份".
                    if (content.getWelcomeGiftAmountEach().intValue() == 0) {
                        itemRedPacket.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_red_packet_no));
                        itemWelcomeGift.setTextColor(Color.parseColor("#999999"));
                        itemWelcomeGift.setText("无红包");
                        itemWelcomeGiftCount.setVisibility(View.GONE);
                    } else {
                        itemRedPacket.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_red_packet));
                        itemWelcomeGift.setTextColor(Color.parseColor("#EE0000"));
                        itemWelcomeGift.setText("红包" + content.getWelcomeGiftAmountEach() + "麦粒/份");
                        itemWelcomeGiftCount.setText("剩余" + content.getWelcomeGiftRemainderCount() + "份");
                        itemWelcomeGiftCount.setVisibility(View.VISIBLE);
                    }
                    break;
                case GOLD_SERVICER_SKILLED:
                    // Gold-service items swap the default label icon for the gold one, set with
                    // bounds the same way.
                    Drawable drawableBoiling = mContext.getResources().getDrawable(R.mipmap.icon_gold_service);
                    drawableBoiling.setBounds(0, 0, drawableBoiling.getMinimumWidth(), drawableBoiling.getMinimumHeight());
                    itemLabel.setCompoundDrawables(drawableBoiling, null, null, null);

                    itemWelcomeGift.setVisibility(View.GONE);
                    itemRedPacket.setVisibility(View.GONE);
                    itemWelcomeGiftCount.setVisibility(View.GONE);

                    desc.add("语音价格: " + content.getCommission() + "麦粒");
                    // A canVoice of 0 shows "不支持" (not supported); any other value shows "支持".
                    desc.add("语音通话：" + ((content.getCanVoice() == 0) ? "不支持" : "支持"));
                    break;
                default:
                    break;
            }

            // This label stays only for GOLD_SERVICER_SKILLED items; every other type replaces it
            // below.
            String reportType = "情感屋";

            List<CustomizePublishContent> publishContentList = RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonCommon();
            if (content.getType() != PublishContentTypeEnum.GOLD_SERVICER_SKILLED.getCode()) {
                // Falls back to this label when the category is missing or not configured
                reportType = "类型未定义";
                if (content.getCategoryId() != null) {
                    for (CustomizePublishContent publishContent : publishContentList) {
                        // Ids are compared as long values, since == on two boxed Long objects
                        // would compare references.
                        if (content.getCategoryId().longValue() == publishContent.getId().longValue()) {
                            reportType = publishContent.getContent();
                            break;
                        }
                    }
                }
            }

            // The label reads as the content text followed by the category in parentheses.
            itemLabel.setText(content.getContent() + "(" + reportType + ")");

            // Each tag string becomes a freshly inflated TextView in the flow layout.
            itemContent.setAdapter(new TagAdapter<String>(desc) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) View.inflate(AdapterPublishRelease.this.mContext, R.layout.item_publish_content_type, null);
                    /**
                     * 显示需求好感度图标
                     */
                    if (s.contains("℃")) {
                        // Only the love-value tag contains "℃", so it is the only one that gets
                        // this icon, bounded to its intrinsic size.
                        Drawable drawable = AdapterPublishRelease.this.mContext.getResources().getDrawable(R.mipmap.ic_chat_love_value_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        textView.setCompoundDrawables(null, null, null, null);
                    }
                    textView.setText(s);
                    return textView;
                }
            });

            // The button text is reset on every bind and mirrors the branches of the click
            // handler. For example, HIDDEN reads "显示" and WAITING_PAY reads "立即支付".
            switch (PublishContentStatusEnum.getByCode(content.getStatus())) {
                case FORBIDDEN:
                    itemHide.setText("已禁用");
                    break;
                case HIDDEN:
                    itemHide.setText("显示");
                    break;
                case WAITING_PAY:
                    itemHide.setText("立即支付");
                    break;
                case PUBLISHING:
                    itemHide.setText("隐藏");
                    break;
                case AUDITING:
                    itemHide.setText("审核中");
                    break;
                default:
                    break;
            }

            itemRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    // The refresh request is sent only when DiamondUserIntercept(true) returns
                    // true; otherwise the tap does nothing further here.
                    if (InterceptUtil.DiamondUserIntercept(true)) {
                        HttpModelUtil.getInstance().freshPublishContent(content.getId(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String message) {
                                // A successful refresh only shows the server message; the list and
                                // the row are left unchanged.
                                ToastUtil.toastShortMessage(message);
                            }

                            @Override
                            public boolean onFailed(int errorCode, String errorMessage) {
                                ToastUtil.toastShortMessage(errorMessage);
                                return super.onFailed(errorCode, errorMessage);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().freshPublishContent(content.getId(), this);
                            }
                        });
                    }
                }
            });
        }
    }
}
