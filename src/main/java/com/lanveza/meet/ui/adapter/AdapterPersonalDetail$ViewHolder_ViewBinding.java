/*
 * Binds the eight views of a published-content row to AdapterPersonalDetail.ViewHolder by id: the
 * title, the tag flow layout, the affection-limit text and its container, and the red packet icon,
 * texts and container. Each lookup checks that the view exists and has the given class, so a
 * layout missing one of these ids fails here. unbind nulls every field and may be called only
 * once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;

public class AdapterPersonalDetail$ViewHolder_ViewBinding implements Unbinder {
    private AdapterPersonalDetail.ViewHolder target;

    public AdapterPersonalDetail$ViewHolder_ViewBinding(AdapterPersonalDetail.ViewHolder target, View source) {
        this.target = target;

        target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
        target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TabFlowLayout.class);
        target.tvLoveLimit = Utils.findRequiredViewAsType(source, R.id.tv_love_limit, "field 'tvLoveLimit'", TextView.class);
        target.itemRedPacket = Utils.findRequiredViewAsType(source, R.id.item_red_packet, "field 'itemRedPacket'", ImageView.class);
        target.itemWelcomeGift = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift, "field 'itemWelcomeGift'", TextView.class);
        target.itemWelcomeGiftCount = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift_count, "field 'itemWelcomeGiftCount'", TextView.class);
        // onBind shows or hides these two ConstraintLayout containers to switch between the
        // affection-limit block and the red packet block.
        target.clLoveLimit = Utils.findRequiredViewAsType(source, R.id.cl_love_limit, "field 'clLoveLimit'", ConstraintLayout.class);
        target.clRedPacket = Utils.findRequiredViewAsType(source, R.id.cl_red_packet, "field 'clRedPacket'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AdapterPersonalDetail.ViewHolder target = this.target;
        // target is cleared before the fields, so any second unbind stops at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLabel = null;
        target.itemContent = null;
        target.tvLoveLimit = null;
        target.itemRedPacket = null;
        target.itemWelcomeGift = null;
        target.itemWelcomeGiftCount = null;
        target.clLoveLimit = null;
        target.clRedPacket = null;
    }
}
