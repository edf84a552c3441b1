/*
 * Binds FragmentShadowLover's view fields to the views in its layout and routes clicks on the
 * expand label to viewClick. The constructor must run with the inflated root as source before the
 * fragment touches any bound field. unbind clears those fields and the click listener and works
 * once; a second call throws IllegalStateException.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentShadowLover_ViewBinding implements Unbinder {
    private FragmentShadowLover target;

    private View tvExpandView;

    @UiThread
    public FragmentShadowLover_ViewBinding(final FragmentShadowLover target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it, and throws when the view is missing;
        // the quoted text names the field in that error.
        target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tvExpandContent'", TextView.class);
        View view;

        view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'viewClick'");
        target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        // Kept so unbind can remove the click listener from the same view.
        tvExpandView = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before passing one on to
        // viewClick.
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
    @CallSuper
    public void unbind() {
        FragmentShadowLover target = this.target;
        // The null target marks a binding that was already cleared, which makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExpandContent = null;
        target.tvExpand = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;

        tvExpandView.setOnClickListener(null);
        tvExpandView = null;
    }
}
