/*
 * ButterKnife view binding for MineCompleteLabelActivity. The constructor finds each required view
 * in the source view and assigns it to the activity's annotated fields. It gives tv_bind_finish,
 * iv_back and clPublishContent debounced click listeners that all call onViewClicked. It also
 * keeps those three views so that unbind can remove their listeners, while unbind clears the
 * activity fields and can run only once.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;

public class MineCompleteLabelActivity_ViewBinding implements Unbinder {
  private MineCompleteLabelActivity target;

  private View tvBindFinishView;
  private View ivBackView;
  private View clPublishContentView;

  public MineCompleteLabelActivity_ViewBinding(MineCompleteLabelActivity target) {
    // With only the activity given, the window's decor view is used as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompleteLabelActivity_ViewBinding(final MineCompleteLabelActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // tv_bind_finish is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bind_finish, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_bind_finish, "field 'tvBindFinish'", TextView.class);
    tvBindFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdeptContent = Utils.findRequiredViewAsType(source, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
    target.clGirlPic = Utils.findRequiredViewAsType(source, R.id.cl_girl_pic, "field 'clGirlPic'", ConstraintLayout.class);
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    // iv_back has no field on the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clPublishContent, "method 'onViewClicked'");
    clPublishContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCompleteLabelActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.tvBindFinish = null;
    target.tvAdeptContent = null;
    target.clGirlPic = null;
    target.mPhotosSnpl = null;
    target.flLabel = null;

    // Removing the listeners stops clicks after unbinding from calling a target whose fields are
    // now null.
    tvBindFinishView.setOnClickListener(null);
    tvBindFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    clPublishContentView.setOnClickListener(null);
    clPublishContentView = null;
  }
}
