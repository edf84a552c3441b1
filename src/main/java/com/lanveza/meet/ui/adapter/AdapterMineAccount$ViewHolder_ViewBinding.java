/*
 * Connects the six TextViews of a bill row, including the refund button, to the fields of
 * AdapterMineAccount.ViewHolder and later releases them. Construction needs the inflated row so
 * that each id lookup succeeds. unbind drops the held holder first and then nulls every field, so
 * a binding can be cleared once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class AdapterMineAccount$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineAccount.ViewHolder target;

  public AdapterMineAccount$ViewHolder_ViewBinding(AdapterMineAccount.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScope = Utils.findRequiredViewAsType(source, R.id.item_scope, "field 'itemScope'", TextView.class);
    target.itemPayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itemPayment'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineAccount.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemDiscount = null;
    target.itemTime = null;
    target.itemScope = null;
    target.itemPayment = null;
    target.tvRefund = null;
  }
}
