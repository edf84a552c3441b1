/*
 * Shows a user's published contents as item_personal_detail rows. For each PublishContent, onBind
 * maps its type code to PublishContentTypeEnum. That type decides the title icon, whether the
 * affection-limit block or the red packet block is visible, and which requirement tags are
 * collected into a list. The title adds a category name from the client system config. The
 * collected tags are drawn into the TabFlowLayout through a TagAdapter that inflates one TextView
 * per tag.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonalDetail extends BaseRecyclerAdapter<PublishContent> {
    public AdapterPersonalDetail(Context mContext, List<PublishContent> publishContents) {
        super(mContext, publishContents);
        // Logs the whole list through toString each time an adapter is created.
        Log.d("TAG", "AdapterPersonalDetail: data = " + publishContents.toString());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_personal_detail;
    }

    class ViewHolder extends BaseViewHolder<PublishContent> {
        @BindView(R.id.item_label)
        TextView itemLabel;
        @BindView(R.id.item_content)
        TabFlowLayout itemContent;
        @BindView(R.id.tv_love_limit)
        TextView tvLoveLimit;
        //红包
        @BindView(R.id.item_red_packet)
        ImageView itemRedPacket;
        @BindView(R.id.item_welcome_gift)
        TextView itemWelcomeGift;
        @BindView(R.id.item_welcome_gift_count)
        TextView itemWelcomeGiftCount;

        @BindView(R.id.cl_love_limit)
        ConstraintLayout clLoveLimit;
        @BindView(R.id.cl_red_packet)
        ConstraintLayout clRedPacket;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(PublishContent publishContent) {
            PublishContentTypeEnum publishContentTypeEnum = PublishContentTypeEnum.getByCode(publishContent.getType());
            List<String> itemContentStr = new ArrayList<>();
            // The credit score tag comes first for every type except GOLD_SERVICER_SKILLED: a
            // limit of exactly 100 gives "100分", and any other value, such as 80, gives "80分以上".
            if (publishContentTypeEnum != PublishContentTypeEnum.GOLD_SERVICER_SKILLED) {
                if (publishContent.getCreditScoreLimit() == 100) {
                    itemContentStr.add(publishContent.getCreditScoreLimit() + "分");
                } else
                    itemContentStr.add(publishContent.getCreditScoreLimit() + "分以上");
            }
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_publish_content);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; this default icon is replaced later for GOLD_SERVICER_SKILLED.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            itemLabel.setCompoundDrawables(drawable, null, null, null);
            // Each case sets the visibility of both containers because rows are recycled and the
            // previous item may have shown the other block.
            switch (publishContentTypeEnum) {
                case INTEREST:
                    clLoveLimit.setVisibility(View.GONE);
                    clRedPacket.setVisibility(View.VISIBLE);
                    // Any nonzero certificateLimit adds the certification-required tag; zero adds
                    // the opposite tag.
                    if (publishContent.getCertificateLimit() != 0) {
                        itemContentStr.add("需要认证");
                    } else
                        itemContentStr.add("不需要认证");
                    // With a gift amount of 0, the icon and grey text show that there is no red
                    // packet, and the count is hidden. Otherwise an amount of 5 with 3 left shows
                    // "红包5麦粒/份" in red and "剩余3份".
                    if (publishContent.getWelcomeGiftAmountEach() == 0) {
                        itemRedPacket.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_red_packet_no));
                        itemWelcomeGift.setTextColor(Color.parseColor("#999999"));
                        itemWelcomeGift.setText("无红包");
                        itemWelcomeGiftCount.setVisibility(View.GONE);
                    } else {
                        itemRedPacket.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_red_packet));
                        itemWelcomeGift.setTextColor(Color.parseColor("#EE0000"));
                        itemWelcomeGift.setText("红包" + publishContent.getWelcomeGiftAmountEach() + "麦粒/份");
                        itemWelcomeGiftCount.setText("剩余" + publishContent.getWelcomeGiftRemainderCount() + "份");
                        itemWelcomeGiftCount.setVisibility(View.VISIBLE);
                    }
                    break;
                case SKILLED:
                    clLoveLimit.setVisibility(View.VISIBLE);
                    clRedPacket.setVisibility(View.GONE);
                    // A loveValueLimit of 60 reads "需要好感度 60 ℃".
                    tvLoveLimit.setText("需要好感度 " +
                            publishContent.getLoveValueLimit()
                            + " ℃");
                    // The VIP tag is the grade's description followed by "以上", added after the
                    // credit tag.
                    itemContentStr.add(VipGradeEnum.getByCode(publishContent.getVipLimit()).getDesc() + "以上");
                    break;
                case GOLD_SERVICER_SKILLED:
                    clLoveLimit.setVisibility(View.VISIBLE);
                    clRedPacket.setVisibility(View.GONE);
                    Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.icon_gold_service);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    // Replaces the default title icon set above, sizing it by the same bounds
                    // rule.
                    itemLabel.setCompoundDrawables(drawable1, null, null, null);
                    tvLoveLimit.setText("情感屋里 随时来撩哦~");
                    // Only canVoice equal to 1 adds the voice tag, which then comes before the VIP
                    // tag; this type has no credit tag.
                    if (publishContent.getCanVoice() == 1) {
                        itemContentStr.add("支持语音");
                    }
                    itemContentStr.add(VipGradeEnum.getByCode(publishContent.getVipLimit()).getDesc() + "以上");
                    break;
            }

            //设置标题
            String categoryName = "类型未定义";
            List<CustomizePublishContent> customizePublishContent = RuntimeData.getInstance().getSystemConfigClient().getPublishContentJsonCommon();
            // GOLD_SERVICER_SKILLED always gets the fixed category name. Other types take the
            // first config entry whose id equals categoryId, and keep "类型未定义" when categoryId is
            // null or no entry matches.
            if (publishContent.getType() == PublishContentTypeEnum.GOLD_SERVICER_SKILLED.getCode()) {
                categoryName = "情感屋";
            } else {
                if (publishContent.getCategoryId() != null) {
                    for (CustomizePublishContent customizePublishContent1 : customizePublishContent) {
                        // Ids are compared as long values, since == on two boxed Long objects
                        // would compare references.
                        if (customizePublishContent1.getId().longValue() == publishContent.getCategoryId().longValue()) {
                            categoryName = customizePublishContent1.getContent();
                            break;
                        }
                    }
                }
            }
            // Content "X" in category "Y" gives the title "X(Y)".
            itemLabel.setText(publishContent.getContent() + "(" + categoryName + ")");
            // A new TagAdapter is set on every bind so the flow layout shows exactly this item's
            // tags, in the order they were added.
            itemContent.setAdapter(new TagAdapter<String>(itemContentStr) {


                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is its own TextView, inflated from item_publish_content_type
                    // without a parent.
                    TextView tv = (TextView) View.inflate(mContext, R.layout.item_publish_content_type, null);
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }
}
