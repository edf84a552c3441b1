/*
 * Binds UserLittlePlayerActivity's list player view and back ImageView, and forwards debounced
 * back clicks to onViewClicked, which takes no view argument. unbind clears both fields and the
 * listener, and it may run only once.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.UserAliyunListPlayerView;

public class UserLittlePlayerActivity_ViewBinding implements Unbinder {
    private UserLittlePlayerActivity target;

    private View view7f0902aa;

    public UserLittlePlayerActivity_ViewBinding(UserLittlePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserLittlePlayerActivity_ViewBinding(final UserLittlePlayerActivity target, View source) {
        this.target = target;

        View view;
        target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_player_view, "field 'mListPlayerView'", UserAliyunListPlayerView.class);
        // The back view is looked up once, then cast into ivBack and given the listener; a missing
        // id or a wrong type throws at bind time.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserLittlePlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListPlayerView = null;
        target.ivBack = null;

        // The saved view reference is needed here because target's fields were already cleared
        // above.
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
    }
}
