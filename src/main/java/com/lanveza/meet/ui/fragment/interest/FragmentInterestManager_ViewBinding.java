/*
 * Connects FragmentInterestManager's tab layout and view pager fields to views in its layout, and
 * nulls them on unbind.
 */
package com.lanveza.meet.ui.fragment.interest;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabNoIndicatLayout;
import com.lanveza.meet.R;

public class FragmentInterestManager_ViewBinding implements Unbinder {
  private FragmentInterestManager target;

  public FragmentInterestManager_ViewBinding(FragmentInterestManager target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw, with the quoted field name in the
    // message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabNoIndicatLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentInterestManager target = this.target;
    // Unbinding twice throws, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
