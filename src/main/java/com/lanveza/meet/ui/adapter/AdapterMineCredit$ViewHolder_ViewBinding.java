/*
 * Looks up the content, time and score TextViews of a credit-history row and assigns them to
 * AdapterMineCredit.ViewHolder. unbind releases the holder and nulls those fields.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class AdapterMineCredit$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineCredit.ViewHolder target;

  public AdapterMineCredit$ViewHolder_ViewBinding(AdapterMineCredit.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScope = Utils.findRequiredViewAsType(source, R.id.item_scope, "field 'itemScope'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineCredit.ViewHolder target = this.target;
    // This null check makes a repeated unbind fail at once rather than silently succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemTime = null;
    target.itemScope = null;
  }
}
