/*
 * Binds the fragment's views from an inflated layout and wires its clicks. The constructor looks
 * up each required view by id, casts it, stores it in the fragment's fields, and gives the resend,
 * voice and next views a listener that forwards to onViewClicked. unbind undoes all of this and
 * may run only once per binding.
 */
package com.lanveza.meet.ui.fragment.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lwjfork.code.CodeEditText;

public class FragmentLoginVerifyCode_ViewBinding implements Unbinder {
  private FragmentLoginVerifyCode target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131297789;

  private View view2131297836;

  private View view2131296974;

  public FragmentLoginVerifyCode_ViewBinding(final FragmentLoginVerifyCode target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.verifyCodeEditText, "field 'verifyCodeEditText'", CodeEditText.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view2131297789 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginVerifyCode target = this.target;
    // A null target marks a binding that has already been cleared, so a second call throws instead
    // of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeEditText = null;
    target.tvPhoneNumber = null;
    target.tvResend = null;
    target.tvVoiceCode = null;
    target.ivNext = null;

    // Removing the listeners ends the views' references to the fragment through the forwarding
    // callbacks.
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
  }
}
