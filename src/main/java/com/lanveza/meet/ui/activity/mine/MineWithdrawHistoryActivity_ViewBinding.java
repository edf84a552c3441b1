/*
 * Connects MineWithdrawHistoryActivity to its layout. The title, the recycler, the refresh layout
 * and the loading layout go into the activity's fields, and the back view gets a debounced
 * listener. unbind clears all of them and throws on a second call.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the withdraw history screen: title, the list with its refresh and loading layouts, and the
 * back button.
 */
public class MineWithdrawHistoryActivity_ViewBinding implements Unbinder {
  private MineWithdrawHistoryActivity target;

  private View ivBackView;

  public MineWithdrawHistoryActivity_ViewBinding(MineWithdrawHistoryActivity target) {
    // The window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  public MineWithdrawHistoryActivity_ViewBinding(final MineWithdrawHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the view is missing or of another type; the quoted text names the
    // field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so the clicked view is not passed on; back is the
        // only click bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineWithdrawHistoryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;

    // The back view has no activity field, so this reference is the only way to remove its
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
