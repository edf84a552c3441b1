/*
 * Looks up the gold-service fragment's views in the inflated layout and assigns them to its
 * fields. It also sends clicks on the expand label to the fragment's viewClick. unbind reverses
 * this: it clears those fields and detaches the click listener, so the view stops holding the
 * fragment.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentNearbyGoldService_ViewBinding  implements Unbinder {
    private FragmentNearbyGoldService target;

    /**
     * The click view is kept here because unbind nulls target, and it still needs this reference
     * to remove the listener.
     */
    private View tvExpandView;

    public FragmentNearbyGoldService_ViewBinding(FragmentNearbyGoldService target, View source) {
        this.target = target;

        target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tvExpandContent'", TextView.class);
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'viewClick'");
        target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        tvExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        FragmentNearbyGoldService target = this.target;
        // Bindings can be cleared once; a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpandContent = null;
        target.tvExpand = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;

        // The anonymous listener captures the target fragment, so removing it drops that last
        // reference from the view.
        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
    }
}
