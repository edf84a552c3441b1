/*
 * Attaches the avatar, nickname and remove views of an account-manager row to
 * AdapterMineAccountManager.ViewHolder and detaches them. Each required lookup fails at
 * construction if its id or type does not match the layout. unbind clears the holder reference
 * before nulling the three fields.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterMineAccountManager$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineAccountManager.ViewHolder target;

  public AdapterMineAccountManager$ViewHolder_ViewBinding(AdapterMineAccountManager.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.item_remove, "field 'itemRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineAccountManager.ViewHolder target = this.target;
    // Calling unbind again after target has been cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.itemRemove = null;
  }
}
