/*
 * Wires the four views of a shadow-lover row holder to their layout ids and later clears them. The
 * constructor looks up each id under the row's root view and stores the view in the holder's
 * field. unbind then nulls those fields and works only once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterMyShadowLover$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AdapterMyShadowLover.ViewHolder target;

  public AdapterMyShadowLover$ViewHolder_ViewBinding(AdapterMyShadowLover.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view has
    // another type. The row layout must therefore contain all four ids with these view classes.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
    target.shadowUserInfo = Utils.findRequiredViewAsType(source, R.id.shadow_user_info, "field 'shadowUserInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMyShadowLover.ViewHolder target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields on a holder that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nicknameText = null;
    target.userInfoText = null;
    target.shadowUserInfo = null;
  }
}
