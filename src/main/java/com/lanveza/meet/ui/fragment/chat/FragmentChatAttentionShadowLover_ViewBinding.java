/*
 * Connects FragmentChatAttentionShadowLover to its inflated layout. The constructor looks up the
 * recycler, refresh and loading views by id under source and stores them in the fragment's fields.
 * unbind sets those fields back to null. findRequiredViewAsType throws when an id is missing or
 * the view has another type.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the list, its refresh layout and the loading layout of FragmentChatAttentionShadowLover.
 */
public class FragmentChatAttentionShadowLover_ViewBinding implements Unbinder {
    private FragmentChatAttentionShadowLover target;

    public FragmentChatAttentionShadowLover_ViewBinding(FragmentChatAttentionShadowLover target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        FragmentChatAttentionShadowLover target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the null check above and throw,
        // instead of nulling the fields a second time.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;
    }
}
