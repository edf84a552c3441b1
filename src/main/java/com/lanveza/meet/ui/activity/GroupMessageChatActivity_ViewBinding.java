/*
 * Connects the group-message chat layout to its activity, ButterKnife style. The second
 * constructor looks up every required view under the given root and casts the ones the activity
 * keeps into its fields. It attaches listeners that forward check changes and clicks back to three
 * activity methods, and keeps the raw View of each view that got a listener. unbind() is the
 * matching teardown: it nulls the activity's fields and detaches those listeners. It works only
 * once per binding instance.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.voice.RecordButton;

/**
 * Binds the group-message screen: the input bar, the chosen customer-service account and the send
 * result; the filter radio buttons go to onCheckedChanged, the batch buttons and the account choice
 * to onViewClick, back, picture and face to viewClick.
 */
public class GroupMessageChatActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind(), which uses null to mark the bindings as
   * already cleared.
   */
  private GroupMessageChatActivity target;
  /**
   * These nineteen View fields exist only so unbind() can reach the views that got a listener,
   * including the radio buttons the activity never stores, and detach them.
   */
  private View rbChargeNoView;
  private View rbChargeYesView;
  private View rbRegistAllView;
  private View rbRegistTodayView;
  private View rbRegistYesterdayView;
  private View rbRegistAgoView;
  private View rbOnlineAllView;
  private View rbOnlineOneHourView;
  private View rbOnlineHalfHourView;
  private View rbOnline15MinView;
  private View rbOnlineView;
  private View rbLookView;
  private View tvLookView;
  private View tvAttentionView;
  private View tvOnlineView;
  private View tvSelectedCustomerView;
  private View btnBackView;
  private View btnSendImageView;
  private View btnSendFaceView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity;
   * otherwise the first required lookup fails.
   */
  public GroupMessageChatActivity_ViewBinding(GroupMessageChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and a missing id throws at that point, so fields assigned earlier
   * stay set while later views stay unbound.
   */
  public GroupMessageChatActivity_ViewBinding(final GroupMessageChatActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'recordButton'", RecordButton.class);
    target.ivInputMode = Utils.findRequiredViewAsType(source, R.id.iv_input_mode, "field 'ivInputMode'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", DTStoreEditView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    // tvSelectedCustomer is both a stored field and a click source, so it is found once as a plain
    // View, cast for the field, and the same instance is kept in tvSelectedCustomerView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvSelectedCustomer, "field 'tvSelectedCustomer' and method 'onViewClick'");
    target.tvSelectedCustomer = Utils.castView(view, R.id.tvSelectedCustomer, "field 'tvSelectedCustomer'", TextView.class);
    tvSelectedCustomerView = view;
    // A debouncing listener is used so that a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvSendInfo = Utils.findRequiredViewAsType(source, R.id.tvSendInfo, "field 'tvSendInfo'", TextView.class);
    target.DTkeyboard = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'DTkeyboard'", DTStoreKeyboard.class);
    // mMainContainer is kept as a plain View with no cast, so any view type with this id is
    // accepted.
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    // The filter buttons are not stored in the activity. The view is cast to CompoundButton only
    // to attach the listener, so a non-compound view under this id would throw ClassCastException
    // here.
    view = Utils.findRequiredView(source, R.id.rbChargeNo, "method 'onCheckedChanged'");
    rbChargeNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Every state change is forwarded, unchecking included, so the activity's handler receives
        // p1 false as well as true and must tell these apart along with the button's id.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbChargeYes, "method 'onCheckedChanged'");
    rbChargeYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRegistAll, "method 'onCheckedChanged'");
    rbRegistAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRegistToday, "method 'onCheckedChanged'");
    rbRegistTodayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRegistYesterday, "method 'onCheckedChanged'");
    rbRegistYesterdayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbRegistAgo, "method 'onCheckedChanged'");
    rbRegistAgoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOnlineAll, "method 'onCheckedChanged'");
    rbOnlineAllView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOnlineOneHour, "method 'onCheckedChanged'");
    rbOnlineOneHourView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOnlineHalfHour, "method 'onCheckedChanged'");
    rbOnlineHalfHourView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOnline15Min, "method 'onCheckedChanged'");
    rbOnline15MinView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbOnline, "method 'onCheckedChanged'");
    rbOnlineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbLook, "method 'onCheckedChanged'");
    rbLookView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // tvLook, tvAttention and tvOnline share onViewClick with tvSelectedCustomer, so that method
    // has to branch on p0's id.
    view = Utils.findRequiredView(source, R.id.tvLook, "method 'onViewClick'");
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAttention, "method 'onViewClick'");
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOnline, "method 'onViewClick'");
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Back, image and face go to viewClick, a separate method from onViewClick, so a new button
    // must be wired to the method that handles its id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_image, "method 'viewClick'");
    btnSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_face, "method 'viewClick'");
    btnSendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMessageChatActivity target = this.target;
    // A second call reaches this check with target already null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields read null, so activity code that runs after unbind
    // must not dereference them.
    target.recordButton = null;
    target.ivInputMode = null;
    target.etInput = null;
    target.rlInput = null;
    target.tvSelectedCustomer = null;
    target.tvSendInfo = null;
    target.DTkeyboard = null;
    target.mMainContainer = null;

    ((CompoundButton) rbChargeNoView).setOnCheckedChangeListener(null);
    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the view.
    rbChargeNoView = null;
    ((CompoundButton) rbChargeYesView).setOnCheckedChangeListener(null);
    rbChargeYesView = null;
    ((CompoundButton) rbRegistAllView).setOnCheckedChangeListener(null);
    rbRegistAllView = null;
    ((CompoundButton) rbRegistTodayView).setOnCheckedChangeListener(null);
    rbRegistTodayView = null;
    ((CompoundButton) rbRegistYesterdayView).setOnCheckedChangeListener(null);
    rbRegistYesterdayView = null;
    ((CompoundButton) rbRegistAgoView).setOnCheckedChangeListener(null);
    rbRegistAgoView = null;
    ((CompoundButton) rbOnlineAllView).setOnCheckedChangeListener(null);
    rbOnlineAllView = null;
    ((CompoundButton) rbOnlineOneHourView).setOnCheckedChangeListener(null);
    rbOnlineOneHourView = null;
    ((CompoundButton) rbOnlineHalfHourView).setOnCheckedChangeListener(null);
    rbOnlineHalfHourView = null;
    ((CompoundButton) rbOnline15MinView).setOnCheckedChangeListener(null);
    rbOnline15MinView = null;
    ((CompoundButton) rbOnlineView).setOnCheckedChangeListener(null);
    rbOnlineView = null;
    ((CompoundButton) rbLookView).setOnCheckedChangeListener(null);
    rbLookView = null;
    // Click listeners are detached in an order different from binding. Each view is independent,
    // so the order has no effect.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    tvSelectedCustomerView.setOnClickListener(null);
    tvSelectedCustomerView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSendImageView.setOnClickListener(null);
    btnSendImageView = null;
    btnSendFaceView.setOnClickListener(null);
    btnSendFaceView = null;
  }
}
