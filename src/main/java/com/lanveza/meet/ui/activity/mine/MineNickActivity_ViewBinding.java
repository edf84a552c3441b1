/*
 * Connects MineNickActivity to its layout: the title and the input are looked up into the
 * activity's fields, and the back and save views get debounced listeners that pass the clicked
 * view to onViewClicked. unbind clears the fields and the listeners, and it throws if called a
 * second time.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

/**
 * Binds the title and the input, and sends back and save clicks to onViewClicked.
 */
public class MineNickActivity_ViewBinding implements Unbinder {
    private MineNickActivity target;

    private View ivBackView;
    private View tvSaveView;

    public MineNickActivity_ViewBinding(MineNickActivity target) {
        // The decor view is the search root, so every view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MineNickActivity_ViewBinding(final MineNickActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Fails when the view is missing or has another type; the quoted text names the field in
        // that error.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both listeners call the same method, which tells back and save apart by the view's id.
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
        MineNickActivity target = this.target;
        // target is nulled straight after this check, so only the first call gets past it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.etContent = null;

        // These views have no activity field, so the binding's references are the only way to
        // remove their listeners.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
