/*
 * Binds the tab layout, the pager and the publish button of the nearby layout into a
 * FragmentNearby, and sends debounced publish taps to onViewClick. unbind nulls those fields and
 * removes the listener, and it may run only once.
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

public class FragmentNearby_ViewBinding implements Unbinder {
    private FragmentNearby target;

    private View tvPublishView;

    public FragmentNearby_ViewBinding(final FragmentNearby target, View source) {
        this.target = target;

        View view;
        // This lookup and the next throw if the id is missing or the view class differs from the
        // expected one.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingScaleTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentNearby target = this.target;
        // The null target doubles as the already-unbound flag, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tvPublish = null;

        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
