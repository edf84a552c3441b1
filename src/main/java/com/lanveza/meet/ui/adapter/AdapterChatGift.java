/*
 * Shows gifts with a single selection. The click listener set in the constructor stores the tapped
 * position and redraws all rows, and the position-aware onBind marks the matching row selected and
 * fills the icon, name, price and struck-through show price.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

/**
 * Gifts of the gift dialogs (GiftSelectDialog): icon, name and price; a tap selects one, and
 * selectPosition is the gift the dialog sends.
 */
public class AdapterChatGift extends BaseRecyclerAdapter<Gift> {

    /**
     * Starts at 0, so the first gift counts as selected before any tap; it is public so that other
     * code can read which gift is chosen.
     */
    public int selectPosition = 0;

    public AdapterChatGift(Context context, List<Gift> datas) {
        super(context, datas);
        setOnItemCLickListener((position, data) -> {
            selectPosition = position;
            // A full refresh is needed because the previously selected row must also rebind to
            // drop its selected state.
            notifyDataSetChanged();
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_chat_gift;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<Gift> {
        @BindView(R.id.iv_gift)
        AsyncImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.tv_gift_show_price)
        TextView tvGiftShowPrice;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty: selection needs the position, so binding lives in the overload below.
         */
        @Override
        protected void onBind(Gift gift) {
        }

        @Override
        protected void onBind(Gift gift, int position) {
            itemView.setSelected(position == selectPosition);
            ivGift.setUrl(gift.getIconUrl()).load();
            tvGiftName.setText(gift.getGiftName());
            // Example: a price of 6 shows as ¥6.
            tvGiftPrice.setText("¥" + gift.getPrice());
            // A discount label strikes through the price before the discount.
            boolean discount = !StringUtil.empty(gift.getDiscountLabel());
            tvGiftShowPrice.setVisibility(discount ? View.VISIBLE : View.GONE);
            tvGiftShowPrice.setText(gift.getShowPrice());
            // The flag is ORed into the existing paint flags, so rebinding a recycled row keeps it
            // set and leaves the other flags intact.
            tvGiftShowPrice.setPaintFlags(tvGiftShowPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
