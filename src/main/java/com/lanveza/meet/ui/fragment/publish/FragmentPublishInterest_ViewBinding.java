/*
 * Looks up the required SlidingTabLayout and ViewPager by id in the root view and stores them in
 * FragmentPublishInterest. unbind clears both. A missing id or wrong type makes the lookup throw.
 */
package com.lanveza.meet.ui.fragment.publish;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;

public class FragmentPublishInterest_ViewBinding implements Unbinder {
  private FragmentPublishInterest target;

  public FragmentPublishInterest_ViewBinding(FragmentPublishInterest target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentPublishInterest target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
