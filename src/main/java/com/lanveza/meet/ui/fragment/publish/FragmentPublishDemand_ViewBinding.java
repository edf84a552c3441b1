/*
 * Binds the six fields of FragmentPublishDemand to views in its root and sends clicks on
 * tv_expand, tv_submit and relativeLayout to onViewClicked. The three clickable views are kept so
 * unbind can remove their listeners after clearing the fields.
 */
package com.lanveza.meet.ui.fragment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.R;

public class FragmentPublishDemand_ViewBinding implements Unbinder {
  private FragmentPublishDemand target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View tvExpandView;
  private View tvSubmitView;
  private View relativeLayoutView;

  public FragmentPublishDemand_ViewBinding(final FragmentPublishDemand target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    // The debouncing listener drops quick repeat clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tv_expand_content, "field 'tvExpandContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.tv_content_limit, "field 'tvContentLimit'", TextView.class);
    target.reportPic = Utils.findRequiredViewAsType(source, R.id.report_pic, "field 'reportPic'", BGASortableNinePhotoLayout.class);
    // The submit view fills the field tvBindFinish, so the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_submit, "field 'tvBindFinish'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativeLayout has no field. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublishDemand target = this.target;
    // A second unbind throws here because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
    target.tvExpandContent = null;
    target.etContent = null;
    target.tvContentLimit = null;
    target.reportPic = null;
    target.tvBindFinish = null;

    // Listeners are removed so the views stop holding references to the fragment.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
