/*
 * ButterKnife binder that writes three views and the update button into the activity's fields and
 * wires the button to onViewClicked through a debouncing click listener. unbind nulls the fields,
 * removes the listener from the button view it kept, and refuses a second call with
 * IllegalStateException.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class BrandUpgradeActivity_ViewBinding implements Unbinder {
  private BrandUpgradeActivity target;

  /**
   * Kept apart from the activity's tvUpdate field so unbind can still detach the click listener
   * after that field has been cleared.
   */
  private View tvUpdateView;

  public BrandUpgradeActivity_ViewBinding(BrandUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandUpgradeActivity_ViewBinding(final BrandUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.descOne = Utils.findRequiredViewAsType(source, R.id.desc_one, "field 'descOne'", TextView.class);
    target.upgradeTargetLogo = Utils.findRequiredViewAsType(source, R.id.upgrade_target_logo, "field 'upgradeTargetLogo'", AsyncImageView.class);
    target.descTwo = Utils.findRequiredViewAsType(source, R.id.desc_two, "field 'descTwo'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field and also be
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so fast double taps don't open two update dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BrandUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descOne = null;
    target.upgradeTargetLogo = null;
    target.descTwo = null;
    target.tvUpdate = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
