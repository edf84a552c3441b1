/*
 * Connects MineWithdrawActivity to its withdraw layout. The constructor looks up each view the
 * activity keeps as a field and casts it to the declared type. It also attaches a debounced click
 * listener to every view whose taps the activity handles, and all of these listeners forward the
 * clicked view to the one onViewClicked method. Nine views serve both roles, six are fields only
 * and six are click targets only. unbind clears every activity field and every listener, and it
 * may run only once.
 */
package com.lanveza.meet.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

/**
 * Binds the withdraw screen: the two payout accounts with their bind and select controls, the
 * balance figures, the amount field and the agreement; every click goes to onViewClicked.
 */
public class MineWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; null means the bindings are already
   * cleared.
   */
  private MineWithdrawActivity target;

  /**
   * Each *View field holds a view that received a listener, so unbind can remove it. For views
   * also bound to an activity field this repeats the reference, because unbind nulls the activity
   * fields before it reaches the listeners.
   */
  private View ivAlipayView;

  private View ivWechatView;

  private View tvAlipayNameView;

  private View tvWechatNameView;

  private View tvBindAlipayView;

  private View ivAlipaySelectView;

  private View tvBindWechatView;

  private View ivWechatSelectView;

  /**
   * The agreement check mark is a click target in its own right, separate from the agreement text
   * held in tvArgumentView.
   */
  private View ivArgumentSelectView;

  private View tvWithdrawNoticeView;

  private View ivBackView;

  private View tvWithdrawAllView;

  private View tvArgumentView;

  private View tvSubmitView;

  private View ivMoreView;

  public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
    // Without an explicit root, lookups run from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: the found view is cast for the activity field and kept untyped
    // for the listener.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    // castView fails when the view with this id is not an AsyncImageView; the quoted text names
    // the field in the error.
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", AsyncImageView.class);
    ivAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat icon follows the same pattern as the Alipay icon, so both payout accounts have
    // matching click targets.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", AsyncImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account name texts are clickable as well as the icons, so a tap on either reaches
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.tv_alipay_name, "field 'tvAlipayName' and method 'onViewClicked'");
    target.tvAlipayName = Utils.castView(view, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
    tvAlipayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName' and method 'onViewClicked'");
    target.tvWechatName = Utils.castView(view, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
    tvWechatNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each account's bind text and select mark are bound the same way, as field and click source
    // together.
    view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "field 'tvBindAlipay' and method 'onViewClicked'");
    target.tvBindAlipay = Utils.castView(view, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    tvBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The select marks are plain ImageViews, unlike the account icons, which are AsyncImageViews.
    view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
    target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    ivAlipaySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    tvBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_select, "field 'ivWechatSelect' and method 'onViewClicked'");
    target.ivWechatSelect = Utils.castView(view, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
    ivWechatSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view with both a field and a listener; the ones that follow are either field-only or
    // click-only.
    view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
    target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", ImageView.class);
    ivArgumentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or written, never tapped, are fetched and typed in a single call
    // and get no listener.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    // Each balance text gets its own field, so the activity can set every figure independently.
    target.tvWithdrawMoneySmallAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_small_account, "field 'tvWithdrawMoneySmallAccount'", TextView.class);
    target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
    target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
    // The amount input is bound for reading and writing only; no listener watches its text here.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // From here on the views are click targets with no activity field, so the binding's reference
    // is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_notice, "method 'onViewClicked'");
    tvWithdrawNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Each view gets its own DebouncingOnClickListener, but all of them call the same method,
    // which has to branch on the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw-all control is a separate click target from the amount field it sits beside.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit reaches onViewClicked like every other control; any check before a withdraw request
    // is sent is left to that handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineWithdrawActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws here instead of
    // dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields leaves the activity holding no views after unbinding.
    target.ivAlipay = null;
    target.ivWechat = null;
    target.tvAlipayName = null;
    target.tvWechatName = null;
    target.tvBindAlipay = null;
    target.ivAlipaySelect = null;
    target.tvBindWechat = null;
    target.ivWechatSelect = null;
    target.ivArgumentSelect = null;
    target.tvTopTitle = null;
    target.tvWithdrawMoney = null;
    target.tvWithdrawMoneySmallAccount = null;
    target.tvWithdrawTotal = null;
    target.tvWithdrawing = null;
    target.etMoney = null;

    // Clearing each listener also drops the listener's captured reference to the activity, which
    // it holds through the final target parameter.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    tvAlipayNameView.setOnClickListener(null);
    tvAlipayNameView = null;
    tvWechatNameView.setOnClickListener(null);
    tvWechatNameView = null;
    tvBindAlipayView.setOnClickListener(null);
    tvBindAlipayView = null;
    ivAlipaySelectView.setOnClickListener(null);
    ivAlipaySelectView = null;
    tvBindWechatView.setOnClickListener(null);
    tvBindWechatView = null;
    ivWechatSelectView.setOnClickListener(null);
    ivWechatSelectView = null;
    ivArgumentSelectView.setOnClickListener(null);
    ivArgumentSelectView = null;
    tvWithdrawNoticeView.setOnClickListener(null);
    tvWithdrawNoticeView = null;
    // Click-only views are cleared the same way as the rest; by now their stored reference is the
    // last one the binding keeps.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
