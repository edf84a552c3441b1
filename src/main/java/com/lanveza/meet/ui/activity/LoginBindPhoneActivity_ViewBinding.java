/*
 * ButterKnife binder for LoginBindPhoneActivity: it looks up the two input fields and the three
 * clickable views kept as fields, assigns them to the activity, and attaches click listeners. The
 * finish button, back icon, code button and voice-code view all call the same onViewClicked, which
 * tells them apart by view id. unbind clears those fields and all four listeners and can run only
 * once.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class LoginBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginBindPhoneActivity target;

  private View tvBindFinishView;

  private View ivBackView;

  private View getVerifyCodeView;

  /**
   * The voice-code view has no field in the activity; this reference exists only so unbind can
   * remove its listener.
   */
  private View tvVoiceCodeView;

  public LoginBindPhoneActivity_ViewBinding(LoginBindPhoneActivity target) {
    // The window's decor view is used as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public LoginBindPhoneActivity_ViewBinding(final LoginBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or has another type, so the layout must
    // contain every view bound here.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_finish, "field 'tvBindFinish' and method 'onViewClicked'");
    target.tvBindFinish = Utils.castView(view, R.id.tv_bind_finish, "field 'tvBindFinish'", TextView.class);
    tvBindFinishView = view;
    // The clicked view is passed on so onViewClicked can switch on its id. The debouncing listener
    // drops clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onViewClicked'");
    target.getVerifyCode = Utils.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach the listener; clicks land in the same branch as the
    // code button, which requests a voice code instead of an SMS.
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "method 'onViewClicked'");
    tvVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindPhoneActivity target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.etPhone = null;
    target.tvBindFinish = null;
    target.ivBack = null;
    target.getVerifyCode = null;

    // Listeners are removed from the views kept in this binder, since the activity fields were
    // already cleared above.
    tvBindFinishView.setOnClickListener(null);
    tvBindFinishView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    tvVoiceCodeView.setOnClickListener(null);
    tvVoiceCodeView = null;
  }
}
