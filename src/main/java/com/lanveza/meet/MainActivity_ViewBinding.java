/*
 * Wires a MainActivity's views. The constructor looks up each of the five tab layouts by id,
 * stores it both in the activity's field and in a private copy here, and attaches a debouncing
 * click listener that forwards to the activity's onTabClicked; it also stores the chat unread
 * TextView. unbind() clears the activity fields and detaches those listeners, so it must run once
 * per binding and never twice.
 */
package com.lanveza.meet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the five bottom tabs (each also clicks into onTabClicked) and the chat tab's unread badge.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    private MainActivity target;

    /**
     * Private copies of the tab views, kept so unbind() can still remove their click listeners
     * after the activity's fields are nulled.
     */
    private View llTabHomeView;
    private View llTabNearbyView;
    private View llTabPublishView;
    private View llTabChatView;
    private View llTabMineView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onTabClicked'");
        target.llTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
        llTabHomeView = view;
        // ButterKnife's debouncing listener shares one enabled flag across all such listeners, so
        // a quick second tap on any tab is dropped rather than calling onTabClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five tabs share one handler, which gets the tapped view and so can tell the
                // tabs apart by its id.
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_nearby, "field 'llTabNearby' and method 'onTabClicked'");
        target.llTabNearby = Utils.castView(view, R.id.ll_tab_nearby, "field 'llTabNearby'", LinearLayout.class);
        llTabNearbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_publish, "field 'llTabPublish' and method 'onTabClicked'");
        target.llTabPublish = Utils.castView(view, R.id.ll_tab_publish, "field 'llTabPublish'", LinearLayout.class);
        llTabPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_chat, "field 'llTabChat' and method 'onTabClicked'");
        target.llTabChat = Utils.castView(view, R.id.ll_tab_chat, "field 'llTabChat'", LinearLayout.class);
        llTabChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_mine, "field 'llTabMine' and method 'onTabClicked'");
        target.llTabMine = Utils.castView(view, R.id.ll_tab_mine, "field 'llTabMine'", LinearLayout.class);
        llTabMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClicked(p0);
            }
        });
        // The badge takes no click, so it gets no private copy and no listener to remove later.
        target.tvChatUnread = Utils.findRequiredViewAsType(source, R.id.tv_chat_unread, "field 'tvChatUnread'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind() stops here instead of reaching the already-null view copies below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTabHome = null;
        target.llTabNearby = null;
        target.llTabPublish = null;
        target.llTabChat = null;
        target.llTabMine = null;
        target.tvChatUnread = null;

        // Removing each listener drops the anonymous class's hold on the activity, so the activity
        // can be collected even if the views outlive it.
        llTabHomeView.setOnClickListener(null);
        llTabHomeView = null;
        llTabNearbyView.setOnClickListener(null);
        llTabNearbyView = null;
        llTabPublishView.setOnClickListener(null);
        llTabPublishView = null;
        llTabChatView.setOnClickListener(null);
        llTabChatView = null;
        llTabMineView.setOnClickListener(null);
        llTabMineView = null;
    }
}
