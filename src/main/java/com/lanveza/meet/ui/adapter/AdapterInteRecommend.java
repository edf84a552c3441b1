/*
 * Shows published interest and skill entries as recycler view cards. Each card holds the poster's
 * nickname, age, gender badge, VIP or real-name badge, distance from the current device location,
 * first photo and a row of requirement tags. The adapter supplies the card layout and a view
 * holder, and all work happens in the two-argument onBind. It builds a tag list from the entry's
 * limits, picks a layout branch by entry type and then by gender, and finally hands the tags to
 * the flow layout with a click handler that opens the entry's detail screen by its id.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.interest.InterestDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterInteRecommend extends BaseRecyclerAdapter<PublishContent> {

    public AdapterInteRecommend(Context context, List<PublishContent> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_interest_tab;
    }

    /**
     * Declared as a non-static inner class so it can reach the adapter's context when loading
     * drawables and images.
     */
    class ViewHolder extends BaseViewHolder<PublishContent> {

        @BindView(R.id.item_label)
        TextView itemLabel;
        @BindView(R.id.item_red_packet)
        ImageView itemRedPacket;
        @BindView(R.id.item_welcome_gift)
        TextView itemWelcomeGift;
        @BindView(R.id.item_welcome_gift_count)
        TextView itemWelcomeGiftCount;
        @BindView(R.id.item_content)
        TabFlowLayout itemContent;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.item_auth)
        TextView itemAuth;

        @BindView(R.id.cl_love_limit)
        ConstraintLayout clLoveLimit;

        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;
        @BindView(R.id.tv_preview_count)
        TextView tvPreviewCount;
        @BindView(R.id.item_distance)
        TextView itemDistance;
        @BindView(R.id.tv_love_limit)
        TextView tvLoveLimit;
        @BindView(R.id.cl_red_packet)
        ConstraintLayout clRedPacket;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PublishContent content, int position) {
            // Tags are collected in display order: the credit score tag comes first, then at most
            // one tag from the type branch. The finished list is handed to the tag adapter at the
            // end.
            final List<String> tagList = new ArrayList<>();
            // Exactly 100 gets a plain score tag, such as "100分". Any other value gets the
            // at-least form, so 80 becomes "80分以上".
            if (content.getCreditScoreLimit() == 100) {
                tagList.add(content.getCreditScoreLimit() + "分");
            } else {
                tagList.add(content.getCreditScoreLimit() + "分以上");
            }

            // Distance runs from the device's stored latitude and longitude to the entry's
            // coordinates and is shown as returned. The runtime location info is read on every
            // bind.
            String distance = DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude()
                    , RuntimeData.getInstance().getLocationInfo().getLongitude()
                    , content.getLatitude(), content.getLongitude());

            itemDistance.setText(distance);
            // Only SKILLED and INTEREST switch the two limit areas and add a second tag. Any other
            // type adds no tag and changes neither area.
            switch (PublishContentTypeEnum.getByCode(content.getType())) {
                case SKILLED://会玩
                    // Skill entries show the love-value requirement, hide the red-packet area and
                    // add a VIP grade tag. For example, a love limit of 50 reads "需要好感度 50 ℃".
                    clLoveLimit.setVisibility(View.VISIBLE);
                    clRedPacket.setVisibility(View.GONE);
                    tagList.add(VipGradeEnum.getByCode(content.getVipLimit()).getDesc() + "以上");
                    tvLoveLimit.setText("需要好感度 " + content.getLoveValueLimit() + " ℃");
                    break;
                case INTEREST: //共同兴趣
                    // Interest entries swap the areas, showing the red packet and hiding the love
                    // limit. Any nonzero certificate limit adds the real-name-required tag, and 0
                    // adds the not-required tag.
                    clLoveLimit.setVisibility(View.GONE);
                    clRedPacket.setVisibility(View.VISIBLE);
                    if (content.getCertificateLimit() != 0) {
                        tagList.add("需要实名");
                    } else {
                        tagList.add("不需要实名");
                    }
                    // 如果欢迎红包每份金额为0，则无红包
                    if (content.getWelcomeGiftAmountEach() == 0) {
                        itemRedPacket.setImageDrawable(AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_red_packet_no));
                        itemWelcomeGift.setTextColor(Color.parseColor("#999999"));
                        itemWelcomeGift.setText("无红包");
                        itemWelcomeGiftCount.setVisibility(View.GONE);
                    } else {
                        // Otherwise the icon turns red and the text gives the per-share amount and
                        // the remaining shares. For example, 5 each with 3 left reads "红包5麦粒/份"
                        // and "剩余3份".
                        itemRedPacket.setImageDrawable(AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_red_packet));
                        itemWelcomeGift.setTextColor(Color.parseColor("#EE0000"));
                        itemWelcomeGift.setText("红包" + content.getWelcomeGiftAmountEach() + "麦粒/份");
                        itemWelcomeGiftCount.setText("剩余" + content.getWelcomeGiftRemainderCount() + "份");
                        itemWelcomeGiftCount.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

            itemLabel.setText(content.getContent());

            // Photos arrive as a JSON array string and are parsed into a list. A null result or an
            // empty array falls back to the default picture.
            List<String> photoList = JsonUtil.fromJson(content.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
            if (photoList != null && photoList.size() > 0) {
                // Only the first photo is loaded, but the count reads the full list size. Three
                // photos show "3", while a single photo hides the count.
                ivPic.setUrl(photoList.get(0)).load();
                tvPreviewCount.setText(String.valueOf(photoList.size()));
                //多于一张图时，显示图片数量
                tvPreviewCount.setVisibility(photoList.size() > 1 ? View.VISIBLE : View.GONE);
            } else {
                // Glide loads the bundled default image straight into the image view.
                Glide.with(mContext).load(R.mipmap.pic_default).into(ivPic);
                tvPreviewCount.setVisibility(View.GONE);
            }

            // Age is derived from the birthday text and set only when that text is non-empty.
            if (!TextUtils.isEmpty(content.getBirthday())) {
                itemAge.setText(DateUtil.getAge(content.getBirthday()));
            }

            itemNick.setText(content.getNickname());

            // Gender decides the badge next to the age. Men get a VIP-grade badge and women a
            // real-name badge, while other values change neither.
            switch (GenderEnum.getByValue(content.getGender())) {
                case BOY://男
                    itemAuth.setVisibility(View.VISIBLE);
                    itemAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                    Drawable manDrawable = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_sex_man_white);
                    // setCompoundDrawables draws nothing for a drawable without bounds. Each icon
                    // here is therefore sized to its minimum width and height before it is
                    // attached to the left of the text.
                    manDrawable.setBounds(0, 0, manDrawable.getMinimumWidth(), manDrawable.getMinimumHeight());
                    itemAge.setCompoundDrawables(manDrawable, null, null, null);
                    // The grade falls into three looks. Not VIP gives grey text, a grey icon and
                    // the word "普通". The three gold grades share one background and icon, as do
                    // the three diamond grades, and both groups show the grade's own description.
                    VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(content.getVipGrade());
                    switch (vipGradeEnum) {
                        case NOT_VIP:
                            itemAuth.setTextColor(Color.parseColor("#999999"));
                            itemAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                            Drawable vipDrawable = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_vip_gray);
                            vipDrawable.setBounds(0, 0, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());
                            itemAuth.setCompoundDrawables(vipDrawable, null, null, null);
                            itemAuth.setText("普通");
                            break;
                        case GOLD_1:
                        case GOLD_2:
                        case GOLD_3:
                            itemAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                            itemAuth.setTextColor(Color.parseColor("#FFFFFF"));
                            Drawable vipGoldDrawable = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_vip_gold_white);
                            vipGoldDrawable.setBounds(0, 0, vipGoldDrawable.getMinimumWidth(), vipGoldDrawable.getMinimumHeight());
                            itemAuth.setCompoundDrawables(vipGoldDrawable, null, null, null);
                            itemAuth.setText(vipGradeEnum.getDesc());
                            break;
                        case DIAMOND_1:
                        case DIAMOND_2:
                        case DIAMOND_3:
                            itemAuth.setTextColor(Color.parseColor("#F8C677"));
                            itemAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_diamond);
                            Drawable vipDiamondDrawable = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_vip);
                            vipDiamondDrawable.setBounds(0, 0, vipDiamondDrawable.getMinimumWidth(), vipDiamondDrawable.getMinimumHeight());
                            itemAuth.setCompoundDrawables(vipDiamondDrawable, null, null, null);
                            itemAuth.setText(vipGradeEnum.getDesc());
                            break;
                        default:
                            break;
                    }
                    break;
                case GIRL://女
                    itemAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                    Drawable womenDrawable = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                    womenDrawable.setBounds(0, 0, womenDrawable.getMinimumWidth(), womenDrawable.getMinimumHeight());
                    itemAge.setCompoundDrawables(womenDrawable, null, null, null);
                    Drawable drawableWhite = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_auth_white);
                    // Both real-name icons are loaded and sized up front, and the certificate code
                    // then picks one.
                    Drawable drawableGray = AdapterInteRecommend.this.mContext.getResources().getDrawable(R.drawable.ic_auth_gray);
                    drawableWhite.setBounds(0, 0, drawableWhite.getMinimumWidth(), drawableWhite.getMinimumHeight());
                    drawableGray.setBounds(0, 0, drawableGray.getMinimumWidth(), drawableGray.getMinimumHeight());
                    switch (CertTypeEnum.getByCode(content.getHasCertificate())) {
                        // Without certification the badge is filled in but hidden. The three
                        // certified kinds all show the same white "已实名" badge.
                        case NOT:
                            itemAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                            itemAuth.setCompoundDrawables(drawableGray, null, null, null);
                            itemAuth.setText("未实名");
                            itemAuth.setVisibility(View.GONE);
                            itemAuth.setTextColor(Color.parseColor("#999999"));
                            break;
                        case NORMAL:
                        case FAST:
                        case ADMIN:
                            itemAuth.setVisibility(View.VISIBLE);
                            itemAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                            itemAuth.setCompoundDrawables(drawableWhite, null, null, null);
                            itemAuth.setText("已实名");
                            itemAuth.setTextColor(Color.parseColor("#FFFFFF"));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // A new tag adapter is built on every bind from this card's tags. Each tag inflates
            // the content type layout, whose root must be a TextView for the cast to hold.
            itemContent.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView textView = (TextView) View.inflate(AdapterInteRecommend.this.mContext, R.layout.item_publish_content_type, null);
                    textView.setText(item);
                    return textView;
                }
            });
            // Tapping any tag opens the detail screen for this entry, passing its id as a long
            // under "publishContentId". The entry is the one captured from this bind.
            itemContent.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent, boolean selected) {
                    MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", content.getId().longValue());
                    return false;
                }
            });
        }

        @Override
        protected void onBind(PublishContent content) {
        }
    }
}
