/*
 * Butter Knife view binding for FragmentChatAttentionByCategory. The constructor looks up the
 * recycler, refresh and loading views in the source view and stores them in the fragment's fields,
 * and unbind sets those fields back to null. unbind may be called only once per binding.
 */
package com.lanveza.meet.ui.fragment.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentChatAttentionByCategory_ViewBinding implements Unbinder {
    private FragmentChatAttentionByCategory target;


    public FragmentChatAttentionByCategory_ViewBinding(FragmentChatAttentionByCategory target, View source) {
        this.target = target;


        // Butter Knife throws if a view id is missing or has the wrong type, and the message names
        // the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }


    @Override
    public void unbind() {
        FragmentChatAttentionByCategory target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks this binding as used, which the check above relies on.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLoadingLayout = null;
    }
}
