/*
 * Assigns FragmentPlay's tab strip and pager from the inflated view, and clears both on unbind.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;

public class FragmentPlay_ViewBinding implements Unbinder {
    private FragmentPlay target;

    public FragmentPlay_ViewBinding(FragmentPlay target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentPlay target = this.target;
        // A second unbind throws, because the target was already cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
