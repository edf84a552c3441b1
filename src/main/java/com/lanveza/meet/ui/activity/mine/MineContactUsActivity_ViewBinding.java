package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

/**
 * Binds the contact-us screen: title, tips, the not-provided notice, the two customer service
 * containers and the back button.
 */
public class MineContactUsActivity_ViewBinding implements Unbinder {
  private MineContactUsActivity target;

  private View ivBackView;

  public MineContactUsActivity_ViewBinding(MineContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required, so a layout missing any of them fails here with the field name in the
   * message.
   */
  public MineContactUsActivity_ViewBinding(final MineContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvNotProvide = Utils.findRequiredViewAsType(source, R.id.tv_not_provide, "field 'tvNotProvide'", TextView.class);
    target.llGeneralCustomer = Utils.findRequiredViewAsType(source, R.id.ll_general_customer, "field 'llGeneralCustomer'", LinearLayout.class);
    target.llCustomerList = Utils.findRequiredViewAsType(source, R.id.ll_customer_list, "field 'llCustomerList'", LinearLayout.class);
    // The back button has no field on the activity; this reference exists only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineContactUsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvTips = null;
    target.tvNotProvide = null;
    target.llGeneralCustomer = null;
    target.llCustomerList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
