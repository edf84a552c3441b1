/*
 * Connects an attention row holder to its row view: the constructor looks up the avatar, nickname,
 * info, time and red-dot views by id and stores them on the holder, and unbind sets them back to
 * null. The holder kept in target is the only state, so each binder can unbind once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

/**
 * Binding for the attention row holder: fills the fields from the row view and clears them on unbind.
 */
public class AdapterAttention$ViewHolder_ViewBinding implements Unbinder {
    private AdapterAttention.ViewHolder target;

    public AdapterAttention$ViewHolder_ViewBinding(AdapterAttention.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is absent from the row or
        // the view is not of the given class, so a layout mismatch fails here rather than at first
        // use.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterAttention.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind hits the null check above and throws.
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.userInfo = null;
        target.time = null;
        target.ivRedDot = null;
    }
}
