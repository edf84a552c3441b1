/*
 * Connects the seven views of a notice row to their layout ids and releases them. Two of them are
 * RelativeLayout containers, for the time and for the go-to-details area. The constructor stores
 * each view found under the row's root into the holder. unbind nulls every field and works only
 * once.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterNotice$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is what the repeated-unbind check
   * relies on.
   */
  private AdapterNotice.ViewHolder target;

  public AdapterNotice$ViewHolder_ViewBinding(AdapterNotice.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view class
    // differs. The row layout must supply all seven.
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", AsyncImageView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterNotice.ViewHolder target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unread = null;
    target.time = null;
    target.rlTime = null;
    target.noticeTitle = null;
    target.cover = null;
    target.summary = null;
    target.rlGo = null;
  }
}
