/*
 * Shows nearby users as grid cells with a photo, nickname, distance, info line and character
 * labels. All content is set in the position-aware onBind. The photo is resized per cell, with a
 * height that cycles through three sizes by position and a width of half the screen. The sizing
 * matches the gold-service grid, so both grids lay out alike.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.ScreenUtils;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.Distance;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.List;

/**
 * Uses a single view type. viewType is ignored when holders are created.
 */
public class AdapterNearbyUser extends BaseRecyclerAdapter<UserInfoOpen> {


    public AdapterNearbyUser(Context context, List<UserInfoOpen> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_nearby_user;
    }

    static class ViewHolder extends BaseViewHolder<UserInfoOpen> {

        @BindView(R.id.item_pic)
        AsyncImageView itemPic;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_distance)
        TextView itemDistance;
        @BindView(R.id.item_info)
        TextView itemInfo;
        @BindView(R.id.item_label)
        TextView itemLabel;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Leaves the views untouched. The overload that also receives the position does all the
         * binding.
         */
        @Override
        protected void onBind(UserInfoOpen data) {

        }

        @Override
        protected void onBind(UserInfoOpen data, int position) {
            itemPic.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            itemNick.setText(data.getNickname());

            // The distance text is derived from the user's stored latitude and longitude.
            itemDistance.setText(Distance.distanceMeString(data.getLatitude(), data.getLongitude()));

            String info = UserInfoConvertUtil.converInfoLabel(data);
            itemInfo.setText(info);

            // Character labels are joined with a space.
            String characterLabel = UserInfoConvertUtil.convertCharacterLabel(data.getCharacterLabel(), " ");
            itemLabel.setText(characterLabel);
            // 动态修改图片高度
            ViewGroup.LayoutParams lp = itemPic.getLayoutParams();
            // Example: position 4 gives 4 % 3 = 1, so the height is 180 + 50 = 230dp. Positions
            // repeat the cycle every three cells.
            lp.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 180 + (position % 3) * 50);
            // The width is (screen width − 5dp) / 2 in whole pixels, so two cells fit across the
            // screen with a 5dp gap.
            lp.width = (ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext()) - DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5)) / 2;
            itemPic.setLayoutParams(lp);
        }
    }
}
