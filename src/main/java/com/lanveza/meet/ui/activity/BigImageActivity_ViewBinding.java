/*
 * ButterKnife binder that finds the required view pager in the activity's decor view, or in a
 * given source view, and writes it into the activity's field. unbind clears the field and works
 * only once; a second call throws IllegalStateException.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.BigPhotoViewPager;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(BigImageActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", BigPhotoViewPager.class);
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
