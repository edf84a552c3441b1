/*
 * Connects FragmentLoginCompleteInfo's annotated fields to views found by id under the given root
 * view, and routes clicks on the next image to the fragment's onViewClicked. The constructor fills
 * the fields and attaches the listener; unbind clears both and may run only once per binding.
 */
package com.lanveza.meet.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class FragmentLoginCompleteInfo_ViewBinding implements Unbinder {
  private FragmentLoginCompleteInfo target;

  private View ivNextView;

  public FragmentLoginCompleteInfo_ViewBinding(final FragmentLoginCompleteInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, so a layout mismatch fails here.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.rbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'rbSexBoy'", RadioButton.class);
    target.rbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'rbSexGirl'", RadioButton.class);
    // The view is looked up once, cast for the field, and also kept in ivNextView so unbind can
    // detach its click listener.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, which
    // limits duplicate completeUserInfo requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginCompleteInfo target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.rbSexBoy = null;
    target.rbSexGirl = null;
    target.ivNext = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
