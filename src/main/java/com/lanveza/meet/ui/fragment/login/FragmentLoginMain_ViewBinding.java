/*
 * Binds FragmentLoginMain's fields to views under the root view and wires eight views' clicks to
 * the single onViewClicked(View) handler, passing the clicked view so the handler can switch on
 * its id. Every clickable view is also kept in a private field of this class so unbind can detach
 * its listener. unbind clears the fragment's fields, removes every listener, and may run only
 * once.
 */
package com.lanveza.meet.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class FragmentLoginMain_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private FragmentLoginMain target;

  private View ivAlipayView;

  private View ivWechatView;

  private View ivOnekeyView;

  private View tvGetVerifyView;

  private View tvVoiceCodeView;

  private View tvArgumentView;

  private View tvAgreeDescView;

  private View tvSecretView;

  public FragmentLoginMain_ViewBinding(final FragmentLoginMain target, View source) {
    this.target = target;

    View view;
    // The phone field and checkbox are bound as plain fields with no click handling.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Each clickable view follows the same steps: find it, cast it into the fragment field, keep
    // the raw view for unbinding, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    ivAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so onViewClicked can branch on getId; every listener here
        // calls the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onekey, "field 'ivOnekey' and method 'onViewClicked'");
    target.ivOnekey = Utils.castView(view, R.id.iv_onekey, "field 'ivOnekey'", ImageView.class);
    ivOnekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    tvVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_desc, "field 'tvAgreeDesc' and method 'onViewClicked'");
    target.tvAgreeDesc = Utils.castView(view, R.id.tv_agree_desc, "field 'tvAgreeDesc'", TextView.class);
    tvAgreeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_secret gets only a click listener because the fragment has no field for it; the view is
    // kept here solely so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated call hits the exception above instead of
    // clearing the fields again.
    FragmentLoginMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to views from the unbound layout.
    target.etPhone = null;
    target.cbAgree = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.ivOnekey = null;
    target.tvGetVerify = null;
    target.tvVoiceCode = null;
    target.tvArgument = null;
    target.tvAgreeDesc = null;

    // Removing the listeners stops the views from calling back into the fragment once the bindings
    // are cleared.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivOnekeyView.setOnClickListener(null);
    ivOnekeyView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvVoiceCodeView.setOnClickListener(null);
    tvVoiceCodeView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvAgreeDescView.setOnClickListener(null);
    tvAgreeDescView = null;
    // tv_secret is handled here as well, even though no fragment field was set for it above.
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
  }
}
