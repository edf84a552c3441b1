/*
 * ButterKnife binding for the picture grid fragment. The constructor fills its recycler, refresh
 * and loading-state view fields from the inflated layout, and unbind nulls them and fails if
 * called a second time.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentBeautifulPic_ViewBinding implements Unbinder {
  private FragmentBeautifulPic target;

  public FragmentBeautifulPic_ViewBinding(FragmentBeautifulPic target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails at bind time, with the quoted field name in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentBeautifulPic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
