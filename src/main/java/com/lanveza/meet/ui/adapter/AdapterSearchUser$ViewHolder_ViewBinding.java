/*
 * Binds the search-result row holder's four view fields to views looked up by id in the row, and
 * clears them on unbind. The constructor fills the fields and keeps the holder. unbind then drops
 * it, so a second unbind throws.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterSearchUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchUser.ViewHolder target;

  public AdapterSearchUser$ViewHolder_ViewBinding(AdapterSearchUser.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another type. The quoted
    // field name labels that failure.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchUser.ViewHolder target = this.target;
    // The check runs before this.target is nulled, so only the first unbind clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nicknameText = null;
    target.userInfoText = null;
    target.time = null;
  }
}
