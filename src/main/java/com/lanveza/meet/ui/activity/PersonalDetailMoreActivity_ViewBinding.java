/*
 * Connects a PersonalDetailMoreActivity to its inflated layout. The constructor fills the
 * activity's title and avatar fields and hangs a debouncing click listener on each of the back,
 * blacklist and report views, and unbind undoes both. Views that only take clicks are held here
 * rather than on the activity, because unbind needs them to detach the listeners. The
 * single-argument constructor searches the window's decor view, so it must run after the content
 * view is set.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

/**
 * Binds the title and the avatar, and routes the back, blacklist and report clicks to onViewClick.
 */
public class PersonalDetailMoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this both the bound activity and the flag that a second
     * unbind call checks.
     */
    private PersonalDetailMoreActivity target;

    private View ivBackView;

    private View tvAddBlackListView;

    private View tvReportView;

    public PersonalDetailMoreActivity_ViewBinding(PersonalDetailMoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonalDetailMoreActivity_ViewBinding(final PersonalDetailMoreActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view is not of the named class; the
        // quoted text is what the error message shows.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        tvAddBlackListView = Utils.findRequiredView(source, R.id.tv_add_black_list, "method 'onViewClick'");
        tvAddBlackListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        tvReportView = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClick'");
        tvReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalDetailMoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.avatar = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAddBlackListView.setOnClickListener(null);
        tvAddBlackListView = null;
        tvReportView.setOnClickListener(null);
        tvReportView = null;
    }
}
