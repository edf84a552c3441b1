/*
 * Connects the chat screen's layout views to its fields and sends clicks from the back, avatar,
 * image and face buttons to viewClick. The one-argument constructor uses the window's decor view
 * as the root for the lookups. Each required lookup fails with a message naming the field or
 * method when the id is missing from the layout. The face button has only a listener and no field,
 * so its view is kept only here to be cleared later. unbind nulls the activity's fields and
 * listeners and may run once; a second call throws IllegalStateException.
 */
package com.lanveza.meet.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.AutoMaticPageGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessengeerBottleChatActivity_ViewBinding implements Unbinder {
  private MessengeerBottleChatActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the activity's fields
   * are nulled.
   */
  private View btnBackView;

  private View avatarView;

  private View btnSendImageView;

  private View btnSendFaceView;

  public MessengeerBottleChatActivity_ViewBinding(MessengeerBottleChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessengeerBottleChatActivity_ViewBinding(final MessengeerBottleChatActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'viewClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops rapid repeat taps before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_image, "field 'btnSendImage' and method 'viewClick'");
    target.btnSendImage = Utils.castView(view, R.id.btn_send_image, "field 'btnSendImage'", Button.class);
    btnSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.faceLayout, "field 'faceLayout'", AutoMaticPageGridView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The face button binds only the click handler; the activity has no field for it.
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
    MessengeerBottleChatActivity target = this.target;
    // target is nulled on the first call, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.avatar = null;
    target.nickname = null;
    target.etInput = null;
    target.btnSendImage = null;
    target.faceLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnSendImageView.setOnClickListener(null);
    btnSendImageView = null;
    btnSendFaceView.setOnClickListener(null);
    btnSendFaceView = null;
  }
}
