/*
 * ButterKnife binding that looks up the publish-movement fragment's views in the inflated layout,
 * stores them in the fragment's fields, and sends clicks on the submit, select-time and topic
 * views to the fragment's single onViewClicked handler. The constructor does all lookups and
 * listener wiring at once. unbind reverses it by nulling the fields and detaching the three
 * listeners. The three View fields hold the clicked views only so unbind can reach them, and
 * unbind may run just once per binding.
 */
package com.lanveza.meet.ui.fragment.movement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public class FragmentPublishMovement_ViewBinding implements Unbinder {
  private FragmentPublishMovement target;

  /**
   * These three are kept only so unbind can remove their click listeners; the typed fields on the
   * target are nulled separately.
   */
  private View tvSubmitView;

  private View tvSelectTimeView;

  private View tvTopicView;

  public FragmentPublishMovement_ViewBinding(final FragmentPublishMovement target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has the wrong type, so the layout and the fragment's fields must stay in step.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.tv_content_limit, "field 'tvContentLimit'", TextView.class);
    target.movementPic = Utils.findRequiredViewAsType(source, R.id.movement_pic, "field 'movementPic'", BGASortableNinePhotoLayout.class);
    View view;
    // Found as a plain View first because it serves both a field and a click handler; castView
    // then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_submit, "field 'tvBindFinish'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectTime, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tvSelectTime, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.ivVideoPic, "field 'ivVideoPic'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.uploadProgress, "field 'uploadProgress'", QMUIProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.clVideo = Utils.findRequiredViewAsType(source, R.id.clVideo, "field 'clVideo'", ConstraintLayout.class);
    // This view has no field on the target and serves only as a click source, so tvTopicView is
    // its only reference here.
    view = Utils.findRequiredView(source, R.id.tvTopic, "method 'onViewClicked'");
    tvTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublishMovement target = this.target;
    // A second unbind is rejected because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etTitle = null;
    target.tvContentLimit = null;
    target.movementPic = null;
    target.tvBindFinish = null;
    target.tvSelectTime = null;
    target.flLabel = null;
    target.ivVideoPic = null;
    target.ivPlay = null;
    target.uploadProgress = null;
    target.ivClose = null;
    target.clVideo = null;

    // Detaching the listeners keeps the views' anonymous listeners from holding the fragment after
    // unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    tvTopicView.setOnClickListener(null);
    tvTopicView = null;
  }
}
