package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

/**
 * Binds the certification screen: the normal / fast tabs, the form (name, phone, portrait), the
 * status labels and the submit button; every click goes to onViewClicked.
 */
public class MineGirlAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the binding as released.
   */
  private MineGirlAuthActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View tvCancelAuthView;

  private View tvFastAuthView;

  private View tvNormalAuthView;

  private View clHeadView;

  private View btnSubmitView;

  private View ivBackView;

  public MineGirlAuthActivity_ViewBinding(MineGirlAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required, so the layout must contain all of them or binding fails here with the
   * field name in the message.
   */
  public MineGirlAuthActivity_ViewBinding(final MineGirlAuthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_auth, "field 'tvCancelAuth' and method 'onViewClicked'");
    // castView checks the declared type of the same view that gets the listener, so the field and
    // the click source are one instance.
    target.tvCancelAuth = Utils.castView(view, R.id.tv_cancel_auth, "field 'tvCancelAuth'", TextView.class);
    tvCancelAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six click targets go to one onViewClicked(View); the view passed in is the only way
        // the handler can tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fast_auth, "field 'tvFastAuth' and method 'onViewClicked'");
    target.tvFastAuth = Utils.castView(view, R.id.tv_fast_auth, "field 'tvFastAuth'", TextView.class);
    tvFastAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_auth, "field 'tvNormalAuth' and method 'onViewClicked'");
    target.tvNormalAuth = Utils.castView(view, R.id.tv_normal_auth, "field 'tvNormalAuth'", TextView.class);
    tvNormalAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_head, "field 'clHead' and method 'onViewClicked'");
    target.clHead = Utils.castView(view, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    clHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Submit is debounced like the other clicks, so repeated taps in quick succession deliver one
    // click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeadContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AsyncImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.normalView = Utils.findRequiredViewAsType(source, R.id.normal_view, "field 'normalView'", ConstraintLayout.class);
    target.tvAuthMoney = Utils.findRequiredViewAsType(source, R.id.tv_auth_money, "field 'tvAuthMoney'", TextView.class);
    target.tvAuthFail = Utils.findRequiredViewAsType(source, R.id.tv_auth_fail, "field 'tvAuthFail'", TextView.class);
    // The field tvAuthSuccess is bound to the id tv_finish; this pairing must be kept if either is
    // renamed.
    target.tvAuthSuccess = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvAuthSuccess'", TextView.class);
    target.tvAuthExplain = Utils.findRequiredViewAsType(source, R.id.tv_auth_explain, "field 'tvAuthExplain'", TextView.class);
    // viewNormal and viewFast are bound as plain View with no cast.
    target.viewNormal = Utils.findRequiredView(source, R.id.view_normal, "field 'viewNormal'");
    target.viewFast = Utils.findRequiredView(source, R.id.view_fast, "field 'viewFast'");
    // The back button has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineGirlAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelAuth = null;
    target.tvFastAuth = null;
    target.tvNormalAuth = null;
    target.clHead = null;
    target.etName = null;
    target.etPhone = null;
    target.btnSubmit = null;
    target.tvHeadContent = null;
    target.ivHead = null;
    target.tvTopTitle = null;
    target.normalView = null;
    target.tvAuthMoney = null;
    target.tvAuthFail = null;
    target.tvAuthSuccess = null;
    target.tvAuthExplain = null;
    target.viewNormal = null;
    target.viewFast = null;

    // Every listener set in the constructor is removed here; leaving one would keep the activity
    // reachable through it.
    tvCancelAuthView.setOnClickListener(null);
    tvCancelAuthView = null;
    tvFastAuthView.setOnClickListener(null);
    tvFastAuthView = null;
    tvNormalAuthView.setOnClickListener(null);
    tvNormalAuthView = null;
    clHeadView.setOnClickListener(null);
    clHeadView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
