/*
 * Binds GuideActivity's pager and experience button, and routes clicks on the skip and experience
 * views to onViewClicked. It keeps each clicked view so that unbind() can detach its listener.
 * unbind() nulls the activity's fields and can run only once.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.GuideViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept only for unbind; the activity has no field for the skip view.
   */
  private View tvSkipView;

  private View tvExperienceView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both click sources use debouncing listeners that call the same onViewClicked, so the activity
   * tells them apart by view id.
   */
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_view_pager, "field 'guideViewPager'", GuideViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_experience is a field as well as a click source, so a single lookup serves both the cast
    // for the field and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.tv_experience, "field 'tvExperience' and method 'onViewClicked'");
    target.tvExperience = Utils.castView(view, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    tvExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewPager = null;
    target.tvExperience = null;

    tvSkipView.setOnClickListener(null);
    tvSkipView = null;
    tvExperienceView.setOnClickListener(null);
    tvExperienceView = null;
  }
}
