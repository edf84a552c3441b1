package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

/**
 * Binds the balance screen: title, the three amounts, and the back, recharge, refund and bill
 * clicks, which all go to onViewClicked.
 */
public class MineBalanceActivity_ViewBinding implements Unbinder {
  private MineBalanceActivity target;

  private View ivBackView;

  private View tvRechargeView;

  private View tvRefundDepositView;

  private View llBillView;

  public MineBalanceActivity_ViewBinding(MineBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are bound first. Then each of the four clickable views gets its own debounced listener,
   * which passes the clicked view so onViewClicked can switch on its id.
   */
  public MineBalanceActivity_ViewBinding(final MineBalanceActivity target, View source) {
    this.target = target;

    // The local is reused for each lookup. Each view is also kept in its own field so unbind can
    // detach its listener.
    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvSecurityDeposit = Utils.findRequiredViewAsType(source, R.id.tv_security_deposit, "field 'tvSecurityDeposit'", TextView.class);
    target.tvFrozenMoney = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tvFrozenMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_deposit, "method 'onViewClicked'");
    tvRefundDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onViewClicked'");
    llBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineBalanceActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvBalance = null;
    target.tvSecurityDeposit = null;
    target.tvFrozenMoney = null;

    // Every listener holds the activity, so all four are detached to release it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvRefundDepositView.setOnClickListener(null);
    tvRefundDepositView = null;
    llBillView.setOnClickListener(null);
    llBillView = null;
  }
}
