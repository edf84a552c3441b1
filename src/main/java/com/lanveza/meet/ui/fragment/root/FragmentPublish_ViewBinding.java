/*
 * Wires FragmentPublish to its layout with Butter Knife. The constructor looks up the tab layout,
 * view pager and publish text view in the given root view and stores them in the fragment's
 * fields, and unbind later clears them. Clicks on the publish view pass through a debouncing
 * listener to the fragment's onViewClicked.
 */
package com.lanveza.meet.ui.fragment.root;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.lanveza.meet.R;

public class FragmentPublish_ViewBinding implements Unbinder {
  private FragmentPublish target;

  /**
   * Kept separately so unbind can detach the click listener after the fragment's own field has
   * been nulled.
   */
  private View tvPublishView;

  public FragmentPublish_ViewBinding(final FragmentPublish target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublish target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvPublish = null;

    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
