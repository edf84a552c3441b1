/*
 * Connects MovementDetailActivity's annotated view fields to views found under a root view and
 * sends clicks from eight controls to onViewClick. Each clickable view is also kept in a field of
 * its own so that unbind can detach its listener. Unbind nulls the activity's view fields and may
 * run only once. The one-argument constructor searches the window's decor view, so the content
 * view must already be set when it is called.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class MovementDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, and a null value is what marks the bindings as
     * already released.
     */
    private MovementDetailActivity target;
    /**
     * Each of these eight fields keeps one view that received a click listener, so unbind can
     * remove that listener later.
     */
    private View view7f090082;
    private View view7f090084;
    private View view7f09051c;
    private View view7f0902ab;
    private View view7f09029e;
    private View view7f090296;
    private View view7f0902aa;
    private View view7f09029d;

    public MovementDetailActivity_ViewBinding(MovementDetailActivity target) {
        // Uses the whole window as the search root, so every required id must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public MovementDetailActivity_ViewBinding(final MovementDetailActivity target, View source) {
        this.target = target;

        // findRequiredView fails when the id is absent; the text passed in names the field and
        // method for that error message.
        View view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClick'");
        target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        this.view7f090082 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a follow
        // control does not send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // nickname is only displayed, so it is looked up by type with no listener attached.
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.avatarVideo, "field 'avatarVideo' and method 'onViewClick'");
        target.avatarVideo = Utils.castView(view2, R.id.avatarVideo, "field 'avatarVideo'", AsyncImageView.class);
        this.view7f090084 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.nicknameVideo = Utils.findRequiredViewAsType(source, R.id.nicknameVideo, "field 'nicknameVideo'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tvAttention, "field 'tvAttention' and method 'onViewClick'");
        target.tvAttention = Utils.castView(view3, R.id.tvAttention, "field 'tvAttention'", TextView.class);
        this.view7f09051c = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.clTitle = Utils.findRequiredViewAsType(source, R.id.clTitle, "field 'clTitle'", ConstraintLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_back_video, "field 'ivBackVideo' and method 'onViewClick'");
        target.ivBackVideo = Utils.castView(view4, R.id.iv_back_video, "field 'ivBackVideo'", ImageView.class);
        this.view7f0902ab = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ivShareVideo, "field 'ivShareVideo' and method 'onViewClick'");
        target.ivShareVideo = Utils.castView(view5, R.id.ivShareVideo, "field 'ivShareVideo'", ImageView.class);
        this.view7f09029e = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ivAttentionVideo, "field 'ivAttentionVideo' and method 'onViewClick'");
        target.ivAttentionVideo = Utils.castView(view6, R.id.ivAttentionVideo, "field 'ivAttentionVideo'", ImageView.class);
        this.view7f090296 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // iv_back and ivShare have no field in the activity; they are looked up only to attach the
        // click listener, and are kept here so it can be removed.
        View view7 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        this.view7f0902aa = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClick'");
        this.view7f09029d = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target and clears the field first, so a second call reaches the exception
        // below.
        MovementDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Nulling the views is what freshAttentionStatus's tvAttention check relies on to
            // ignore late network callbacks.
            target.avatar = null;
            target.nickname = null;
            target.avatarVideo = null;
            target.nicknameVideo = null;
            target.tvAttention = null;
            target.clTitle = null;
            target.ivBackVideo = null;
            target.ivShareVideo = null;
            target.ivAttentionVideo = null;
            // Removing each listener stops the views from holding the activity through the
            // anonymous listeners.
            this.view7f090082.setOnClickListener(null);
            this.view7f090082 = null;
            this.view7f090084.setOnClickListener(null);
            this.view7f090084 = null;
            this.view7f09051c.setOnClickListener(null);
            this.view7f09051c = null;
            this.view7f0902ab.setOnClickListener(null);
            this.view7f0902ab = null;
            this.view7f09029e.setOnClickListener(null);
            this.view7f09029e = null;
            this.view7f090296.setOnClickListener(null);
            this.view7f090296 = null;
            this.view7f0902aa.setOnClickListener(null);
            this.view7f0902aa = null;
            this.view7f09029d.setOnClickListener(null);
            this.view7f09029d = null;
            return;
        }
        // Reached only when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
