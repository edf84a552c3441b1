/*
 * Binds the preview screen's pager and back button and sends back-button taps, debounced, to
 * onViewClicked. The one-argument constructor uses the decor view as the lookup root. unbind nulls
 * both fields, detaches the click listener, and throws if called a second time.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.BigPhotoViewPager;

public class MessengerBottleImagePreviewActivity_ViewBinding implements Unbinder {
  private MessengerBottleImagePreviewActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View btnBackView;

  public MessengerBottleImagePreviewActivity_ViewBinding(
      MessengerBottleImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessengerBottleImagePreviewActivity_ViewBinding(
      final MessengerBottleImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", BigPhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessengerBottleImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
