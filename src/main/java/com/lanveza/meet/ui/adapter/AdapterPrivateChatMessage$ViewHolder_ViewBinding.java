/*
 * Connects the chat-row holder of AdapterPrivateChatMessage to the views inside one inflated item
 * layout, and later lets them go. The constructor finds each view by resource id and stores it in
 * the matching holder field, so the holder's bind code can use those fields directly. unbind drops
 * the holder reference and sets the same eight fields to null. The constructor must run before any
 * data is bound, and unbind can succeed only once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class AdapterPrivateChatMessage$ViewHolder_ViewBinding implements Unbinder {
    private AdapterPrivateChatMessage.ViewHolder target;

    public AdapterPrivateChatMessage$ViewHolder_ViewBinding(AdapterPrivateChatMessage.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is not under source or the view is
        // not of the requested class. The message quotes the field description string, so a layout
        // mismatch fails here instead of as a later null dereference.
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.textContentPeer = Utils.findRequiredViewAsType(source, R.id.text_content_peer, "field 'textContentPeer'", QMUIQQFaceView.class);
        target.countDownPeer = Utils.findRequiredViewAsType(source, R.id.count_down_peer, "field 'countDownPeer'", QMUIProgressBar.class);
        target.textContentMyself = Utils.findRequiredViewAsType(source, R.id.text_content_myself, "field 'textContentMyself'", QMUIQQFaceView.class);
        target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", RelativeLayout.class);
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
        target.imagePeer = Utils.findRequiredViewAsType(source, R.id.image_peer, "field 'imagePeer'", AsyncImageView.class);
        target.imageMyself = Utils.findRequiredViewAsType(source, R.id.image_myself, "field 'imageMyself'", AsyncImageView.class);
    }

    @Override
    public void unbind() {
        AdapterPrivateChatMessage.ViewHolder target = this.target;
        // The holder reference is cleared before the fields are nulled, so a second unbind reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.textContentPeer = null;
        target.countDownPeer = null;
        target.textContentMyself = null;
        target.layoutText = null;
        target.layoutImage = null;
        target.imagePeer = null;
        target.imageMyself = null;
    }
}
