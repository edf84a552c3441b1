/*
 * Connects the five views of a conversation-list row to the fields of AdapterPrivateMessage's
 * holder and clears them on unbind.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterPrivateMessage$ViewHolder_ViewBinding implements Unbinder {
    private AdapterPrivateMessage.ViewHolder target;

    public AdapterPrivateMessage$ViewHolder_ViewBinding(AdapterPrivateMessage.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException that names the field if the id is missing
        // from source or the view has a different class.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
        target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", TextView.class);
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterPrivateMessage.ViewHolder target = this.target;
        // target is nulled before the fields, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.lastMessage = null;
        target.lastMessageTime = null;
        target.unreadCount = null;
    }
}
