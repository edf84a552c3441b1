/*
 * Looks up the RecyclerView, SmartRefreshLayout and LoadingLayout inside the given root view and
 * stores them in the fragment's fields, then clears them on unbind. Each lookup is required, so
 * ButterKnife throws if an id is missing or has another type, and the message names the field.
 */
package com.lanveza.meet.ui.fragment.publish;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentPublicshInterestCategory_ViewBinding implements Unbinder {
  private FragmentPublicshInterestCategory target;

  public FragmentPublicshInterestCategory_ViewBinding(FragmentPublicshInterestCategory target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FragmentPublicshInterestCategory target = this.target;
    // The target is cleared before the fields, so calling unbind a second time hits this check and
    // throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoadingLayout = null;
  }
}
