/*
 * Binds FeedbackActivity's title TextView and sends debounced clicks on the back icon to
 * onViewClick. unbind undoes both bindings and throws if it is called a second time.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
        /**
         * Becomes null after unbind, which marks the bindings as cleared.
         */
        private FeedbackActivity target;

    private View ivBackView;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // The back icon has no field on the activity, so it is kept only here so that unbind can
        // detach its listener. A layout without iv_back makes this lookup throw.
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before anything is released, so a repeated unbind hits the
        // exception above.
        this.target = null;
        target.tvTopTitle = null;

        // Removing the listener drops its captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
