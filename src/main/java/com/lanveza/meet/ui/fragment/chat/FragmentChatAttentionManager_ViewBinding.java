/*
 * Assigns FragmentChatAttentionManager's tab strip and pager from its root view, each through a
 * required lookup that throws IllegalStateException if the id is missing or the view has another
 * class. unbind nulls both fields.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanveza.meet.R;

/**
 * Binds the tab strip and the pager of FragmentChatAttentionManager.
 */
public class FragmentChatAttentionManager_ViewBinding implements Unbinder {
    private FragmentChatAttentionManager target;

    public FragmentChatAttentionManager_ViewBinding(FragmentChatAttentionManager target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragmentChatAttentionManager target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind fails the null check above.
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
