/*
 * Connects a VIPRechargeActivity to its layout in one pass. Each required view is looked up by id
 * and cast where the activity keeps a field for it; if it takes clicks, it gets a debouncing
 * listener that calls onViewClicked with the tapped view. All nine clickable views share that one
 * method, so the activity must tell them apart by view id. unbind nulls the 29 activity fields and
 * then detaches the nine listeners through references kept here. It needs those references because
 * the activity's own fields are already cleared by then, and one clickable view has no activity
 * field at all.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.MarqueeText;
import com.lanveza.meet.common.widget.VipViewPager;

/**
 * Binds the VIP screen: grade tabs, privilege pager, the three package tiles, agreement check and
 * pay button; every click goes to onViewClicked.
 */
public class VIPRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to detect a second call.
   */
  private VIPRechargeActivity target;

  /**
   * Each of these nine fields mirrors a clickable view, so unbind can remove its listener after
   * the activity's fields are nulled.
   */
  private View tvVipRechargeView;

  private View ivBackView;

  private View ivArgumentSelectView;

  private View tvArgumentView;

  private View tvVipDiamodView;

  private View tvVipGoldView;

  private View llRechargeOneView;

  private View llRechargeTwoView;

  private View llRechargeThreeView;

  public VIPRechargeActivity_ViewBinding(VIPRechargeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set;
    // a missing id throws here.
    this(target, target.getWindow().getDecorView());
  }

  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    // Reused for every view that is both a field and a click target: findRequiredView fetches it
    // once, castView checks its class for the field, and the same reference is stored for unbind.
    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The description names both the field and the method, so an error about a missing iv_back
    // reports every use of it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores any debounced tap, on this view or another, until the main
    // thread has run the re-enable step posted by the previous tap, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two grade tabs bind by the ids tv_vip_diamod and tv_vip_gold; their images further down
    // bind separately and take no clicks.
    view = Utils.findRequiredView(source, R.id.tv_vip_diamod, "field 'tvVipDiamod' and method 'onViewClicked'");
    target.tvVipDiamod = Utils.castView(view, R.id.tv_vip_diamod, "field 'tvVipDiamod'", TextView.class);
    tvVipDiamodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_gold, "field 'tvVipGold' and method 'onViewClicked'");
    target.tvVipGold = Utils.castView(view, R.id.tv_vip_gold, "field 'tvVipGold'", TextView.class);
    tvVipGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVipDiamod = Utils.findRequiredViewAsType(source, R.id.iv_vip_diamod, "field 'ivVipDiamod'", ImageView.class);
    target.ivVipGold = Utils.findRequiredViewAsType(source, R.id.iv_vip_gold, "field 'ivVipGold'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", VipViewPager.class);
    // The discount labels count from 0 while the tile fields are named One, Two and Thr; nothing
    // in this binding pairs them.
    target.tvDiscount0 = Utils.findRequiredViewAsType(source, R.id.tv_discount0, "field 'tvDiscount0'", TextView.class);
    target.tvDiscount1 = Utils.findRequiredViewAsType(source, R.id.tv_discount1, "field 'tvDiscount1'", TextView.class);
    target.tvDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_discount2, "field 'tvDiscount2'", TextView.class);
    target.tvRechargeOneTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_one_time, "field 'tvRechargeOneTime'", TextView.class);
    target.tvRechargeOnePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_one_pay_money, "field 'tvRechargeOnePayMoney'", TextView.class);
    target.tvRechargeOneMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_one_money, "field 'tvRechargeOneMoney'", TextView.class);
    target.tvRechargeTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_two_time, "field 'tvRechargeTwoTime'", TextView.class);
    target.tvRechargeTwoPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_two_pay_money, "field 'tvRechargeTwoPayMoney'", TextView.class);
    target.tvRechargeTwoMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_two_money, "field 'tvRechargeTwoMoney'", TextView.class);
    // The third-tile fields use the short name Thr while their ids spell out three, so searching
    // by one spelling misses the other.
    target.tvRechargeThrTime = Utils.findRequiredViewAsType(source, R.id.tv_recharge_three_time, "field 'tvRechargeThrTime'", TextView.class);
    target.tvRechargeThrPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_three_pay_money, "field 'tvRechargeThrPayMoney'", TextView.class);
    target.tvRechargeThrMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_three_money, "field 'tvRechargeThrMoney'", TextView.class);
    // The listener sits on the whole LinearLayout, so a tap on any of its non-clickable children
    // also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_recharge_one, "field 'llRechargeOne' and method 'onViewClicked'");
    target.llRechargeOne = Utils.castView(view, R.id.ll_recharge_one, "field 'llRechargeOne'", LinearLayout.class);
    llRechargeOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_two, "field 'llRechargeTwo' and method 'onViewClicked'");
    target.llRechargeTwo = Utils.castView(view, R.id.ll_recharge_two, "field 'llRechargeTwo'", LinearLayout.class);
    llRechargeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_three, "field 'llRechargeThree' and method 'onViewClicked'");
    target.llRechargeThree = Utils.castView(view, R.id.ll_recharge_three, "field 'llRechargeThree'", LinearLayout.class);
    llRechargeThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement tick image takes clicks itself; tv_argument, bound last, is a second click
    // target with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
    target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", ImageView.class);
    ivArgumentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is routed exactly like the tiles and tabs; nothing here passes which tile is
    // selected.
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge' and method 'onViewClicked'");
    target.tvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    tvVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to tv_vip_prvilege are display only, so no listener or extra reference
    // is kept for them.
    target.tvVipExpire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tvVipExpire'", TextView.class);
    target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
    target.vipTips = Utils.findRequiredViewAsType(source, R.id.vip_tips, "field 'vipTips'", MarqueeText.class);
    // The field name clPrvilegeBac differs from its id cl_prvilege.
    target.clPrvilegeBac = Utils.findRequiredViewAsType(source, R.id.cl_prvilege, "field 'clPrvilegeBac'", ConstraintLayout.class);
    target.tvVipPrvilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_prvilege, "field 'tvVipPrvilege'", TextView.class);
    // No activity field exists for tv_argument, which makes tvArgumentView the only handle to this
    // view after binding.
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Order matters: the activity's fields are cleared first, and the listeners are then removed
   * through this class's own references, which still hold the views.
   */
  @Override
  public void unbind() {
    VIPRechargeActivity target = this.target;
    // A second unbind finds target null and throws instead of touching references that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivBack = null;
    target.tvVipDiamod = null;
    target.tvVipGold = null;
    target.ivVipDiamod = null;
    target.ivVipGold = null;
    target.mViewPager = null;
    target.tvDiscount0 = null;
    target.tvDiscount1 = null;
    target.tvDiscount2 = null;
    target.tvRechargeOneTime = null;
    target.tvRechargeOnePayMoney = null;
    target.tvRechargeOneMoney = null;
    target.tvRechargeTwoTime = null;
    target.tvRechargeTwoPayMoney = null;
    target.tvRechargeTwoMoney = null;
    target.tvRechargeThrTime = null;
    target.tvRechargeThrPayMoney = null;
    target.tvRechargeThrMoney = null;
    target.llRechargeOne = null;
    target.llRechargeTwo = null;
    target.llRechargeThree = null;
    target.ivArgumentSelect = null;
    target.tvVipRecharge = null;
    target.tvVipExpire = null;
    target.clBac = null;
    target.vipTips = null;
    target.clPrvilegeBac = null;
    target.tvVipPrvilege = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so a view that
    // outlives the activity does not keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvVipDiamodView.setOnClickListener(null);
    tvVipDiamodView = null;
    tvVipGoldView.setOnClickListener(null);
    tvVipGoldView = null;
    llRechargeOneView.setOnClickListener(null);
    llRechargeOneView = null;
    llRechargeTwoView.setOnClickListener(null);
    llRechargeTwoView = null;
    llRechargeThreeView.setOnClickListener(null);
    llRechargeThreeView = null;
    ivArgumentSelectView.setOnClickListener(null);
    ivArgumentSelectView = null;
    tvVipRechargeView.setOnClickListener(null);
    tvVipRechargeView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
  }
}
