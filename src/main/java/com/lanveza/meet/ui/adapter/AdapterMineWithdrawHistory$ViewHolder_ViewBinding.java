/*
 * Connects the nine views of a withdraw-history row to the fields of
 * AdapterMineWithdrawHistory.ViewHolder, and later clears them. The constructor looks up each id
 * in the row view and casts it to the field's type. unbind nulls every field and works once per
 * instance.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class AdapterMineWithdrawHistory$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null marks the bindings
   * as already cleared.
   */
  private AdapterMineWithdrawHistory.ViewHolder target;

  public AdapterMineWithdrawHistory$ViewHolder_ViewBinding(
      AdapterMineWithdrawHistory.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the row
    // or the view has another type. So a layout that drops or retypes one of these ids fails when
    // the row is bound, not when the field is first used.
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.ivPayWay = Utils.findRequiredViewAsType(source, R.id.iv_pay_way, "field 'ivPayWay'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvGetMoneyDate = Utils.findRequiredViewAsType(source, R.id.tv_get_money_date, "field 'tvGetMoneyDate'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineWithdrawHistory.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clParent = null;
    target.tvOrderId = null;
    target.ivPayWay = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvGetMoneyDate = null;
  }
}
