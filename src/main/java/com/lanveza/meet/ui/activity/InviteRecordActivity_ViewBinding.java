/*
 * Binds InviteRecordActivity's five view fields and routes back-icon clicks to onViewClicked. It
 * keeps its own reference to that icon so unbind can detach the listener. unbind sets the target,
 * every bound field and the listener back to null.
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

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  private View ivBackView;

  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is looked up once and then cast,
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view with id iv_back is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.primaryNotice = Utils.findRequiredViewAsType(source, R.id.primary_notice, "field 'primaryNotice'", TextView.class);
    target.svBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.sv_break_rule_info, "field 'svBreakRuleInfo'", ScrollView.class);
    target.llBreakRuleInfo = Utils.findRequiredViewAsType(source, R.id.ll_break_rule_info, "field 'llBreakRuleInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InviteRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivBack = null;
    target.tvDesc = null;
    target.primaryNotice = null;
    target.svBreakRuleInfo = null;
    target.llBreakRuleInfo = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
