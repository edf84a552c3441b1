/*
 * ButterKnife binder for LoginActivity: it looks up the container, back icon, title and video view
 * in the layout, assigns them to the activity's fields, and routes back-icon clicks to
 * onViewClicked. unbind reverses this by clearing those fields and the click listener.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvBackView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has another type, so the layout must
    // contain all four views.
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frameContent, "field 'frameContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap cannot
    // run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameContent = null;
    target.tvBack = null;
    target.title = null;
    target.videoView = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
