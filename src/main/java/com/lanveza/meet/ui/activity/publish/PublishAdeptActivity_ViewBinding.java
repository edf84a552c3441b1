/*
 * Connects a PublishAdeptActivity to its inflated layout. The constructor looks up each required
 * view under the source root, stores it in the activity's fields, and attaches click listeners
 * that forward to the activity's onViewClicked handlers. Each view that gets a listener is also
 * kept in a private field, so unbind can detach it later. Construct this once after the layout is
 * in place, and call unbind once; a second call throws IllegalStateException.
 */
package com.lanveza.meet.ui.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.SingleSliderSeekBar;

public class PublishAdeptActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Set by the constructor and set to null by unbind, so a null here tells
   * unbind that the bindings were already cleared.
   */
  private PublishAdeptActivity target;

  /**
   * Only views that received a click listener are held here, so unbind can remove the listener
   * again. Views bound only as activity fields are not kept by this class.
   */
  private View view2131297604;

  private View view2131297730;

  private View view2131297521;

  private View view2131297721;

  private View view2131296571;

  private View view2131296518;

  private View view2131297812;

  private View view2131296551;

  private View view2131296467;

  private View view2131296938;

  private View view2131296931;

  private View view2131296840;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public PublishAdeptActivity_ViewBinding(PublishAdeptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. If a lookup fails, ButterKnife throws at that id, and any fields
   * assigned before it stay set on the target.
   */
  public PublishAdeptActivity_ViewBinding(final PublishAdeptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it. The quoted description only appears
    // in the exception message when the id is missing or has the wrong type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Views with both a field and a click handler are looked up as plain Views first, so the same
    // reference can be cast into the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_adept_content, "field 'tvAdeptContent' and method 'onViewClicked'");
    target.tvAdeptContent = Utils.castView(view, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
    view2131297604 = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable step has been
    // posted and run. Rapid taps across any of these views therefore reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView15 is bound as a field only; taps on it reach no handler from this class.
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview111, "field 'textview111' and method 'onViewClicked'");
    target.textview111 = Utils.castView(view, R.id.textview111, "field 'textview111'", TextView.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    target.seekMoney = Utils.findRequiredViewAsType(source, R.id.seek_money, "field 'seekMoney'", SingleSliderSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_love, "field 'tvLove' and method 'onViewClicked'");
    target.tvLove = Utils.castView(view, R.id.tv_love, "field 'tvLove'", TextView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekLove = Utils.findRequiredViewAsType(source, R.id.seek_love, "field 'seekLove'", SingleSliderSeekBar.class);
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.seekScope = Utils.findRequiredViewAsType(source, R.id.seek_scope, "field 'seekScope'", SingleSliderSeekBar.class);
    view = Utils.findRequiredView(source, R.id.commission_lable, "field 'commissionLable' and method 'onViewClicked'");
    target.commissionLable = Utils.castView(view, R.id.commission_lable, "field 'commissionLable'", TextView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCanVoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_can_voice_title, "field 'tvCanVoiceTitle'", TextView.class);
    target.tvCanVoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_can_voice_content, "field 'tvCanVoiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_can_voice, "field 'clCanVoice' and method 'onViewClicked'");
    target.clCanVoice = Utils.castView(view, R.id.cl_can_voice, "field 'clCanVoice'", ConstraintLayout.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other clickable views, changeSelectMode forwards to the no-argument onViewClicked
    // overload rather than the one that takes the clicked View.
    view = Utils.findRequiredView(source, R.id.change_select_mode, "field 'changeSelectMode' and method 'onViewClicked'");
    target.changeSelectMode = Utils.castView(view, R.id.change_select_mode, "field 'changeSelectMode'", TextView.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVipGradeLimitContent = Utils.findRequiredViewAsType(source, R.id.tv_vip_grade_limit_content, "field 'tvVipGradeLimitContent'", TextView.class);
    target.clVoicePrice = Utils.findRequiredViewAsType(source, R.id.cl_voice_price, "field 'clVoicePrice'", ConstraintLayout.class);
    target.clContactInfo = Utils.findRequiredViewAsType(source, R.id.cl_contact_info, "field 'clContactInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_vip_grade_limit, "field 'clVipGradeLimit' and method 'onViewClicked'");
    target.clVipGradeLimit = Utils.castView(view, R.id.cl_vip_grade_limit, "field 'clVipGradeLimit'", ConstraintLayout.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContactInfo = Utils.findRequiredViewAsType(source, R.id.edit_contact_info, "field 'editContactInfo'", EditText.class);
    target.rbContactWx = Utils.findRequiredViewAsType(source, R.id.rb_contact_wx, "field 'rbContactWx'", RadioButton.class);
    target.rbContactQq = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQq'", RadioButton.class);
    target.tvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    target.tvAdept = Utils.findRequiredViewAsType(source, R.id.tv_adept, "field 'tvAdept'", TextView.class);
    target.tvLoveExplain = Utils.findRequiredViewAsType(source, R.id.tv_love_explain, "field 'tvLoveExplain'", TextView.class);
    // From here on, the views are bound for clicks only. The activity gets no field for them, and
    // the only reference to each is the private field used by unbind.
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
    view = Utils.findRequiredView(source, R.id.imageView33, "method 'onViewClicked'");
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_submit is wired last, but its private field is declared earlier. The order here has no
    // effect on unbind, which clears every listener field by name.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131297812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local variable so that this.target can be set to null before the activity
    // fields are cleared.
    PublishAdeptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the exception above instead of
    // touching the activity again.
    this.target = null;

    // Nulls every view field this constructor assigned, so the activity holds no view references
    // after unbind.
    target.tvTopTitle = null;
    target.tvAdeptContent = null;
    target.tvMoney = null;
    target.textView15 = null;
    target.textview111 = null;
    target.textview1 = null;
    target.seekMoney = null;
    target.tvLove = null;
    target.seekLove = null;
    target.tvScope = null;
    target.seekScope = null;
    target.commissionLable = null;
    target.tvCanVoiceTitle = null;
    target.tvCanVoiceContent = null;
    target.clCanVoice = null;
    target.changeSelectMode = null;
    target.tvVipGradeLimitContent = null;
    target.clVoicePrice = null;
    target.clContactInfo = null;
    target.clVipGradeLimit = null;
    target.editContactInfo = null;
    target.rbContactWx = null;
    target.rbContactQq = null;
    target.tvChangeAccount = null;
    target.tvAdept = null;
    target.tvLoveExplain = null;

    // Removes each listener before dropping the reference; otherwise the view would still hold a
    // listener that captures the target activity.
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131297812.setOnClickListener(null);
    view2131297812 = null;
  }
}
