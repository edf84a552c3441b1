/*
 * Binds SendMovementActivity's views once its layout is set. The title TextView is looked up into
 * tvTopTitle, and the back view gets a debounced click listener that forwards to onViewClick.
 * unbind reverses this by clearing the field and the listener, and it may run only once.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class SendMovementActivity_ViewBinding implements Unbinder {
    private SendMovementActivity target;

    private View view7f0902aa;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public SendMovementActivity_ViewBinding(SendMovementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendMovementActivity_ViewBinding(final SendMovementActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendMovementActivity target = this.target;
        // A second unbind finds no target left and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;

        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
