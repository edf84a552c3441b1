/*
 * Finds each view of a notification row by its id inside the row's root view, casts it to the
 * declared widget type and stores it in the matching AdapterNotification.ViewHolder field; unbind
 * later sets all six fields back to null. The holder's onBind uses these fields, so this
 * constructor must have run before any bind.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterNotification$ViewHolder_ViewBinding implements Unbinder {
    private AdapterNotification.ViewHolder target;

    public AdapterNotification$ViewHolder_ViewBinding(AdapterNotification.ViewHolder target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdapterNotification.ViewHolder target = this.target;
        // Unbind works only once: the first call clears target, so a second call throws here
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.userInfo = null;
        target.content = null;
        target.time = null;
        target.unread = null;
    }
}
