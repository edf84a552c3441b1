/*
 * Assigns FragmentNearbyUser's card stack and loading layout from the inflated view, and clears
 * them again on unbind.
 */
package com.lanveza.meet.ui.fragment.nearby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.LoadingLayout;
import com.lanveza.meet.common.widget.swipeCard.SwipeCardLayout;

public class FragmentNearbyUser_ViewBinding implements Unbinder {
    private FragmentNearbyUser target;

    public FragmentNearbyUser_ViewBinding(FragmentNearbyUser target, View source) {
        this.target = target;

        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", SwipeCardLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        FragmentNearbyUser target = this.target;
        // Unbinding is allowed once; calling it again throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cardLayout = null;
        target.mLoadingLayout = null;
    }
}
