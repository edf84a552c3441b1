/*
 * Connects a customer-service message row's view holder to its views. The constructor looks up
 * five child views of the row by id and stores them in the holder's fields, and unbind clears them
 * again so the holder no longer references the row.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterCustomerServiceMessage$ViewHolder_ViewBinding implements Unbinder {

    private AdapterCustomerServiceMessage.ViewHolder target;

    public AdapterCustomerServiceMessage$ViewHolder_ViewBinding(AdapterCustomerServiceMessage.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has a different type,
        // so the layout must contain all five views.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
        target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", TextView.class);
        target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterCustomerServiceMessage.ViewHolder target = this.target;
        // Unbinding twice is rejected, because target is nulled just below and a later call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.lastMessage = null;
        target.lastMessageTime = null;
        target.unreadCount = null;
    }
}
