/*
 * Ties a settings screen's views to the fields and click handling of MineSettingActivity. The
 * constructor finds each required view under a root view, stores it in the matching activity field
 * where one exists, and gives every clickable view a debouncing listener that forwards to
 * target.onViewClicked. The clickable views are also kept in private fields so that unbind can
 * reverse the work: it clears the activity fields, detaches each listener and drops every
 * reference. The binding can be cleared only once, because a second unbind call throws.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

/**
 * Implements Unbinder so the owner can call unbind when its views go away, usually when the
 * activity is destroyed.
 */
public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind, and that null is the marker unbind checks
   * to reject a second call.
   */
  private MineSettingActivity target;

  /**
   * Each view field in this run keeps one clickable view only so unbind can remove its listener.
   * Display-only views such as tvHiContent get no listener and so have no field here.
   */
  private View view7f09061f;

  private View view7f090570;

  private View view7f090332;

  private View view7f0900fc;

  private View view7f090558;

  private View view7f09055b;

  private View view7f0900fd;

  private View view7f090101;

  private View view7f090102;

  private View view7f0902aa;

  private View view7f090118;

  private View view7f090104;

  private View view7f0900ff;

  private View view7f090111;

  private View view7f0900fb;

  private View view7f09010d;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups below find nothing and throw.
   */
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup under source is required: a missing id or a view of the wrong type throws, and
   * the message includes the description string given to the call.
   */
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this view is stored on the target
    // and also clickable.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it to the activity
    // field.
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view7f09061f = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself, so a quick
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls this same handler, so onViewClicked has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only view: it is found and cast in one step, gets no listener, and is not kept here.
    target.tvHiContent = Utils.findRequiredViewAsType(source, R.id.tv_hi_content, "field 'tvHiContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onViewClicked'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.ivMessageSwitch = Utils.findRequiredViewAsType(source, R.id.iv_message_switch, "field 'ivMessageSwitch'", ImageView.class);
    target.ivAutoHi = Utils.findRequiredViewAsType(source, R.id.iv_auto_hi, "field 'ivAutoHi'", ImageView.class);
    // Logout is bound as a Button, so the layout must declare a Button or a subclass at this id.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Whole rows are bound as ConstraintLayout, so their fields and clicks cover the entire row
    // area.
    view = Utils.findRequiredView(source, R.id.cl_account_destroy, "field 'clAccountDestroy' and method 'onViewClicked'");
    target.clAccountDestroy = Utils.castView(view, R.id.cl_account_destroy, "field 'clAccountDestroy'", ConstraintLayout.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both bind icons are display-only, while their status texts just below are clickable as well.
    target.ivBindAlipay = Utils.findRequiredViewAsType(source, R.id.iv_bind_alipay, "field 'ivBindAlipay'", ImageView.class);
    target.ivBindWechat = Utils.findRequiredViewAsType(source, R.id.iv_bind_wechat, "field 'ivBindWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay_status, "field 'tvBindAlipayStatus' and method 'onViewClicked'");
    target.tvBindAlipayStatus = Utils.castView(view, R.id.tv_bind_alipay_status, "field 'tvBindAlipayStatus'", TextView.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat_status, "field 'tvBindWechatStatus' and method 'onViewClicked'");
    target.tvBindWechatStatus = Utils.castView(view, R.id.tv_bind_wechat_status, "field 'tvBindWechatStatus'", TextView.class);
    view7f09055b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_account_manager, "field 'clAccountManager' and method 'onViewClicked'");
    target.clAccountManager = Utils.castView(view, R.id.cl_account_manager, "field 'clAccountManager'", ConstraintLayout.class);
    view7f0900fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here down, rows have a click handler but no activity field, so the description mentions
    // only the method. The view is still kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.cl_bind_alipay, "method 'onViewClicked'");
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_wechat, "method 'onViewClicked'");
    view7f090102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The back icon goes through the same shared handler, so leaving the screen is decided inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_message_switch, "method 'onViewClicked'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_blocked_list, "method 'onViewClicked'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_auto_hi, "method 'onViewClicked'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_hi_content, "method 'onViewClicked'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_about_mine, "method 'onViewClicked'");
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last clickable row, and it pairs with the final removal in unbind.
    view = Utils.findRequiredView(source, R.id.cl_current_version, "method 'onViewClicked'");
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing, so any later unbind call hits
    // the null check and throws.
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this binding set on the activity. Activity code that runs after
    // unbinding sees null in these fields.
    target.tvTopTitle = null;
    target.tvHiContent = null;
    target.tvClearCache = null;
    target.tvCurrentVersion = null;
    target.ivMessageSwitch = null;
    target.ivAutoHi = null;
    target.logout = null;
    target.clAccountDestroy = null;
    target.ivBindAlipay = null;
    target.ivBindWechat = null;
    target.tvBindAlipayStatus = null;
    target.tvBindWechatStatus = null;
    target.clAccountManager = null;

    // Removing each listener drops the anonymous class that captures target, so these views no
    // longer keep the activity reachable through their click listeners.
    view7f09061f.setOnClickListener(null);
    view7f09061f = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f09055b.setOnClickListener(null);
    view7f09055b = null;
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    // The removal order has no effect on the result. Each stored view just needs one
    // setOnClickListener(null) before its reference is dropped.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
  }
}
