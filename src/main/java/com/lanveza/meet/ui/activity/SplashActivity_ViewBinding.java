/*
 * Binds SplashActivity's VideoView and skip TextView from the window's decor view, and routes
 * debounced clicks on the skip view to onclickView. unbind clears both fields and the click
 * listener, and it throws if called a second time.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View view7f0905b0;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        // One lookup serves both the tvJump field and the click binding. findRequiredView throws
        // if the id is absent, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onclickView'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        view7f0905b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.tvJump = null;

        view7f0905b0.setOnClickListener(null);
        view7f0905b0 = null;
    }
}
