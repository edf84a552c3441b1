/*
 * Keeps the gift cell holder as its target and assigns its icon, name, price and show-price views
 * at construction. On unbind it clears the target before nulling those four fields.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

/**
 * Looks up the four views of a gift cell by id, and throws at bind time if any of them is missing
 * or has the wrong type.
 */
public class AdapterChatGift$ViewHolder_ViewBinding implements Unbinder {
    private AdapterChatGift.ViewHolder target;

    public AdapterChatGift$ViewHolder_ViewBinding(AdapterChatGift.ViewHolder target, View source) {
        this.target = target;

        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", AsyncImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
        // tvGiftShowPrice is the view that AdapterChatGift strikes through and hides when a gift
        // has no discount label.
        target.tvGiftShowPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_show_price, "field 'tvGiftShowPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterChatGift.ViewHolder target = this.target;
        // The target is already null after the first unbind, so a repeat call throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvGiftPrice = null;
        target.tvGiftShowPrice = null;
    }
}
