/*
 * Connects a CustomerServiceChatActivity to the views in its layout. The constructor looks up each
 * required view by id, stores it in the matching activity field, and sends clicks on six of them
 * to the activity's viewClick method. The constructor that takes only the activity searches from
 * the window's decor view. The six clickable views are also kept here so that unbind can detach
 * their listeners. unbind clears the activity fields and those listeners, and it may run only
 * once, because a second call throws.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.voice.RecordButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CustomerServiceChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CustomerServiceChatActivity target;

  /**
   * These six view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View btnBackView;

  private View avatarView;

  private View btnSendImageView;

  private View userInfoView;

  private View btnSendFaceView;

  private View avatarServicerView;

  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceChatActivity_ViewBinding(final CustomerServiceChatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description string names the field and
    // method, so that error points at the broken binding.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'viewClick'");
    // castView throws if the found view is not a Button.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Every clickable view here sends its clicks to the same viewClick, so the activity must tell
    // them apart by view id. The debouncing listener drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // For views that have no click handler, findRequiredViewAsType does the lookup and the cast in
    // one call.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvLover = Utils.findRequiredViewAsType(source, R.id.tv_lover, "field 'tvLover'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", DTStoreEditView.class);
    // The field name does not match the layout id: DTkeyboard is bound to chat_msg_input_box.
    target.DTkeyboard = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'DTkeyboard'", DTStoreKeyboard.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_image, "field 'btnSendImage' and method 'viewClick'");
    target.btnSendImage = Utils.castView(view, R.id.btn_send_image, "field 'btnSendImage'", Button.class);
    btnSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'viewClick'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", TextView.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_face, "field 'btnSendFace' and method 'viewClick'");
    target.btnSendFace = Utils.castView(view, R.id.btn_send_face, "field 'btnSendFace'", Button.class);
    btnSendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.nicknameServicer = Utils.findRequiredViewAsType(source, R.id.nickname_servicer, "field 'nicknameServicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_servicer, "field 'avatarServicer' and method 'viewClick'");
    target.avatarServicer = Utils.castView(view, R.id.avatar_servicer, "field 'avatarServicer'", AsyncImageView.class);
    avatarServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'recordButton'", RecordButton.class);
    target.ivInputMode = Utils.findRequiredViewAsType(source, R.id.iv_input_mode, "field 'ivInputMode'", ImageView.class);
    // No cast is done here, so mMainContainer is typed only as View.
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    CustomerServiceChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail the null check above.
    this.target = null;

    // Nulling each field drops the activity's references into the view hierarchy.
    target.btnBack = null;
    target.avatar = null;
    target.nickname = null;
    target.tvLover = null;
    target.etInput = null;
    target.DTkeyboard = null;
    target.rlInput = null;
    target.btnSendImage = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.userInfo = null;
    target.btnSendFace = null;
    target.nicknameServicer = null;
    target.avatarServicer = null;
    target.recordButton = null;
    target.ivInputMode = null;
    target.mMainContainer = null;

    // Each anonymous listener captured the activity, so removing the listeners breaks the link
    // from the views back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnSendImageView.setOnClickListener(null);
    btnSendImageView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    btnSendFaceView.setOnClickListener(null);
    btnSendFaceView = null;
    avatarServicerView.setOnClickListener(null);
    avatarServicerView = null;
  }
}
