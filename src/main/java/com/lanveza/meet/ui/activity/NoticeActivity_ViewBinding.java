/*
 * Connects a NoticeActivity to its layout. It looks up six views by id, stores them in the
 * activity's fields, and sends taps on the back image to the activity's no-argument onViewClicked.
 * unbind undoes both steps and may run only once per binding.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View view1293;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The decor view is the window's root, so the activity's content must already be set before
    // this constructor runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The click view is kept so that unbind can remove its listener after the activity fields are
    // cleared.
    view1293 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.allReadBtn = Utils.findRequiredViewAsType(source, R.id.all_read_btn, "field 'allReadBtn'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.ivBack = null;
    target.tvTopTitle = null;
    target.allReadBtn = null;
    target.mLoadingLayout = null;

    view1293.setOnClickListener(null);
    view1293 = null;
  }
}
