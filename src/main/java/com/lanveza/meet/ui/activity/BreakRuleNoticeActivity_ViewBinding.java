/*
 * ButterKnife binder that finds six required views in the activity's decor view, or in a given
 * source view, writes them into the activity's fields and wires the back icon to onViewClicked.
 * unbind nulls every field, removes the click listener, and throws IllegalStateException if called
 * a second time.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class BreakRuleNoticeActivity_ViewBinding implements Unbinder {
  private BreakRuleNoticeActivity target;

  /**
   * Held so unbind can clear the back icon's listener after the activity's ivBack field has been
   * set to null.
   */
  private View ivBackView;

  public BreakRuleNoticeActivity_ViewBinding(BreakRuleNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BreakRuleNoticeActivity_ViewBinding(final BreakRuleNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error raised when the view is
    // missing says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debounced click ignores a second tap that arrives before the first has been handled, so
    // finish is not called twice from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Each findRequiredViewAsType throws IllegalStateException when the id is missing from the
    // layout or the view has a different type, so a layout change shows up as soon as the activity
    // binds.
    target.breakRuleInfo = Utils.findRequiredViewAsType(source, R.id.break_rule_info, "field 'breakRuleInfo'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.primaryNotice = Utils.findRequiredViewAsType(source, R.id.primary_notice, "field 'primaryNotice'", TextView.class);
    target.svBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id. sv_break_rule_info, "field 'svBreakRuleInfo'", ScrollView.class);
    target.llBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.ll_break_rule_info, "field 'llBreakRuleInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BreakRuleNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.ivBack = null;
    target.breakRuleInfo = null;
    target.tvDesc = null;
    target.primaryNotice = null;
    target.svBreakRuleInfo = null;
    target.llBreakRuleInfo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
