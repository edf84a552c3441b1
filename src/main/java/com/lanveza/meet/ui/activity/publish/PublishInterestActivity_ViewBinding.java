/*
 * Connects PublishInterestActivity to its layout. Twelve views become activity fields and fourteen
 * get debounced listeners; seven views are both. Views with a field are cast to the field's
 * declared type. The binding keeps its own reference to each listener target, so unbind can still
 * clear the listeners after nulling the activity fields.
 */
package com.lanveza.meet.ui.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;

/**
 * Binds the views of a PublishInterestActivity and routes their clicks to its onViewClicked method;
 * unbind() undoes every binding made in the constructor.
 */
public class PublishInterestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first and throws if it is already
   * null.
   */
  private PublishInterestActivity target;

  /**
   * One field per view that received a listener, named by a number rather than by the view. Each
   * is set in the constructor and read only in unbind to remove its listener.
   */
  private View view2131297726;

  private View view2131297727;

  private View view2131297729;

  private View view2131297618;

  private View view2131297617;

  private View view2131297604;

  private View view2131297643;

  private View view2131296938;

  private View view2131296931;

  private View view2131297645;

  private View view2131296837;

  private View view2131296997;

  private View view2131297812;

  private View view2131296553;

  public PublishInterestActivity_ViewBinding(PublishInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishInterestActivity_ViewBinding(final PublishInterestActivity target, View source) {
    this.target = target;

    View view;
    // The gift and money options are both fields and click targets: a single lookup is cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_meet_gift1, "field 'tvMeetGift1' and method 'onViewClicked'");
    target.tvMeetGift1 = Utils.castView(view, R.id.tv_meet_gift1, "field 'tvMeetGift1'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_gift2, "field 'tvMeetGift2' and method 'onViewClicked'");
    target.tvMeetGift2 = Utils.castView(view, R.id.tv_meet_gift2, "field 'tvMeetGift2'", TextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_money, "field 'tvMeetMoney' and method 'onViewClicked'");
    target.tvMeetMoney = Utils.castView(view, R.id.tv_meet_money, "field 'tvMeetMoney'", TextView.class);
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scope text and the slider are fields only and get no click listener.
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.seekScope = Utils.findRequiredViewAsType(source, R.id.seek_scope, "field 'seekScope'", SingleSliderSeekBar.class);
    // The two auth options are bound alike, each as a field and a click target reaching
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit' and method 'onViewClicked'");
    target.tvAuthNoLimit = Utils.castView(view, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit'", TextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_need, "field 'tvAuthNeed' and method 'onViewClicked'");
    target.tvAuthNeed = Utils.castView(view, R.id.tv_auth_need, "field 'tvAuthNeed'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The adept content text is clickable, and its icon, iv_adept, is bound further down as a
    // separate click-only target.
    view = Utils.findRequiredView(source, R.id.tv_adept_content, "field 'tvAdeptContent' and method 'onViewClicked'");
    target.tvAdeptContent = Utils.castView(view, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact input and both radio buttons are fields only; tvChangeAccount, between them, is
    // the only clickable view in this group.
    target.editContactInfo = Utils.findRequiredViewAsType(source, R.id.edit_contact_info, "field 'editContactInfo'", EditText.class);
    target.rbContactQq = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQq'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbContactWx = Utils.findRequiredViewAsType(source, R.id.rb_contact_wx, "field 'rbContactWx'", RadioButton.class);
    // The views from here on are click targets only, with no activity field, so their stored
    // references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adept, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_auth, "method 'onViewClicked'");
    view2131297645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView30 is used as it stands; like its neighbours it only forwards clicks.
    view = Utils.findRequiredView(source, R.id.imageView30, "method 'onViewClicked'");
    view2131296837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_red_packet, "method 'onViewClicked'");
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up as a plain View with no cast, so the listener works whatever view type carries
    // this id.
    view = Utils.findRequiredView(source, R.id.cl_welcome_gift, "method 'onViewClicked'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before the listeners are removed; the listener targets stay
    // reachable through the binding's own fields.
    target.tvMeetGift1 = null;
    target.tvMeetGift2 = null;
    target.tvMeetMoney = null;
    target.tvScope = null;
    target.seekScope = null;
    target.tvAuthNoLimit = null;
    target.tvAuthNeed = null;
    target.tvAdeptContent = null;
    target.editContactInfo = null;
    target.rbContactQq = null;
    target.tvChangeAccount = null;
    target.rbContactWx = null;

    // Removing each listener also drops that listener's captured reference to the activity.
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297645.setOnClickListener(null);
    view2131297645 = null;
    view2131296837.setOnClickListener(null);
    view2131296837 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
