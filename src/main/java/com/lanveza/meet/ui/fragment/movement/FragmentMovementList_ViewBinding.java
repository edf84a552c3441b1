/*
 * Binds FragmentMovementList's five view fields from the inflated layout by id and clears them
 * again in unbind. No click listeners are attached here. Each lookup throws if its view is missing
 * or has another type, naming the quoted field in the message.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sum.slike.SuperLikeLayout;

public class FragmentMovementList_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private FragmentMovementList target;

    public FragmentMovementList_ViewBinding(FragmentMovementList fragmentMovementList, View view) {
        this.target = fragmentMovementList;
        fragmentMovementList.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        fragmentMovementList.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragmentMovementList.mLoadingLayout = Utils.findRequiredViewAsType(view, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        fragmentMovementList.clNoAttention = Utils.findRequiredViewAsType(view, R.id.clNoAttention, "field 'clNoAttention'", ConstraintLayout.class);
        fragmentMovementList.superLikeLayout = Utils.findRequiredViewAsType(view, R.id.super_like_layout, "field 'superLikeLayout'", SuperLikeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A second call fails with IllegalStateException instead of doing nothing. The first call
        // nulls the target and all five fields.
        FragmentMovementList fragmentMovementList = this.target;
        if (fragmentMovementList == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fragmentMovementList.mRecyclerView = null;
        fragmentMovementList.mRefreshLayout = null;
        fragmentMovementList.mLoadingLayout = null;
        fragmentMovementList.clNoAttention = null;
        fragmentMovementList.superLikeLayout = null;
    }
}
