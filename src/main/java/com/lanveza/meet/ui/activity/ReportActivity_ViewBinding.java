/*
 * Butter Knife binding for ReportActivity. The constructor looks up the five annotated views under
 * the root view, and Butter Knife's required-view lookups throw when an id is missing or has the
 * wrong type. It routes submit and back clicks to onViewClicked through DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind nulls the fields and detaches both listeners.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Clicked views are kept in fields so unbind can remove their listeners.
   */
  private View view7f0902aa;

  private View view7f090614;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.reportType = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'reportType'", TabFlowLayout.class);
    target.reportPic = Utils.findRequiredViewAsType(source, R.id.report_pic, "field 'reportPic'", BGASortableNinePhotoLayout.class);
    // The submit view is looked up once and used both as the tvBindFinish field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_submit, "field 'tvBindFinish'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.etContent = null;
    target.reportType = null;
    target.reportPic = null;
    target.tvBindFinish = null;

    // Listeners are detached before the references are dropped, so no click reaches the activity
    // after unbinding.
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
