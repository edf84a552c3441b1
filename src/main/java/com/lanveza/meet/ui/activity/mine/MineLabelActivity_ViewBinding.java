/*
 * Connects MineLabelActivity to its layout through ButterKnife. The constructor looks up the
 * title, the count text and the flow layout into the activity's fields. It also gives the back and
 * save views debounced click listeners that forward the clicked view to onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;

/**
 * Binds the title, the selected count and the label flow layout, and sends back and save clicks
 * to onViewClicked.
 */
public class MineLabelActivity_ViewBinding implements Unbinder {
    private MineLabelActivity target;

    private View ivBackView;
    private View tvSaveView;

    public MineLabelActivity_ViewBinding(MineLabelActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MineLabelActivity_ViewBinding(final MineLabelActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
        // Back and save have no field on the activity, so the binding keeps its own reference to
        // clear their listeners in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debounced, so a second tap that arrives before the first has been handled is dropped
        // instead of saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineLabelActivity target = this.target;
        // target is nulled before anything else, so a repeated unbind fails this check instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvSelect = null;
        target.flLabel = null;

        // Removing the listeners also drops their captured reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
