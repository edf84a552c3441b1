/*
 * Binds the three views of an invitation-list row to the ViewHolder's fields and clears them
 * again. The constructor looks up each view by id in the row's root view and casts it; unbind
 * nulls the same fields and can succeed only once per binding instance.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterInvitationUserList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInvitationUserList.ViewHolder target;

  public AdapterInvitationUserList$ViewHolder_ViewBinding(AdapterInvitationUserList.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInvitationUserList.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.createTime = null;
  }
}
