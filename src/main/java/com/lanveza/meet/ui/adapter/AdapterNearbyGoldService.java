/*
 * Shows published services as grid cells with a photo, nickname, info and character labels, an
 * online-status badge, a voice badge and the service description. The adapter supplies only the
 * layout and holder. Each cell is filled in the position-aware onBind, which also sizes the photo
 * from the screen width and the cell's position. Every visibility is set in both branches, so a
 * recycled cell never keeps the previous item's badges.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.ScreenUtils;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.List;

/**
 * Uses a single view type. viewType is ignored when holders are created.
 */
public class AdapterNearbyGoldService extends BaseRecyclerAdapter<PublishContent> {


    public AdapterNearbyGoldService(Context context, List<PublishContent> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_nearby_gold_service;
    }

    static class ViewHolder extends BaseViewHolder<PublishContent> {

        @BindView(R.id.item_pic)
        AsyncImageView itemPic;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_commission_original)
        TextView itemCommissionOriginal;
        @BindView(R.id.item_commission)
        TextView itemCommission;
        @BindView(R.id.item_info)
        TextView itemInfo;
        @BindView(R.id.item_label)
        TextView itemLabel;

        @BindView(R.id.service_content)
        TextView serviceContent;

        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_voice)
        TextView tvVoice;
        @BindView(R.id.iv_voice)
        ImageView ivVoice;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Leaves the views untouched. All cell content is set in the overload that also receives
         * the position.
         */
        @Override
        protected void onBind(PublishContent data) {

        }

        @Override
        protected void onBind(PublishContent data, int position) {
            // Status 1, 2 and 0 each show the badge with their own text and icon. Any other code
            // hides both status views. Example: status 3 → text and icon are both GONE.
            if (data.getOnlineStatus() == 1) { //在线
                tvStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("在线");
                ivStatus.setImageResource(R.mipmap.ic_status_online);
            } else if (data.getOnlineStatus() == 2) { //忙
                tvStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("服务中");
                ivStatus.setImageResource(R.mipmap.icon_status_busy);
            } else if (data.getOnlineStatus() == 0) { //离开
                tvStatus.setVisibility(View.VISIBLE);
                ivStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("离开");
                ivStatus.setImageResource(R.mipmap.icon_status_offline);
            } else {
                tvStatus.setVisibility(View.GONE);
                ivStatus.setVisibility(View.GONE);
            }
            // Only a value of exactly 1 shows the voice views. Every other value hides them.
            if (data.getCanVoice() == 1) {
                tvVoice.setVisibility(View.VISIBLE);
                ivVoice.setVisibility(View.VISIBLE);
            } else {
                tvVoice.setVisibility(View.GONE);
                ivVoice.setVisibility(View.GONE);
            }

            itemPic.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            itemNick.setText(data.getNickname());

            String info = UserInfoConvertUtil.converInfoLabel(data);
            itemInfo.setText(info);
            // The service content is shown after a fixed label prefix. A null content would print
            // as the text "null" after the prefix.
            serviceContent.setText("擅长:" + data.getContent());

            String characterLabel = UserInfoConvertUtil.convertCharacterLabel(data.getCharacterLabel(), " ");
            itemLabel.setText(characterLabel);
            // 动态修改图片高度
            ViewGroup.LayoutParams lp = itemPic.getLayoutParams();
            // The height cycles through three sizes by position: 0 → 180dp, 1 → 230dp, 2 → 280dp,
            // 3 → 180dp again.
            lp.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 180 + (position % 3) * 50);
            // The width is half the screen minus a 5dp gap, using integer division. Example: a
            // 1080px screen at density 3 gives (1080 − 15) / 2 = 532px.
            lp.width = (ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext()) - DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5)) / 2;
            // The params object is modified in place, and setting it back applies the new size to
            // the view.
            itemPic.setLayoutParams(lp);
        }
    }
}
