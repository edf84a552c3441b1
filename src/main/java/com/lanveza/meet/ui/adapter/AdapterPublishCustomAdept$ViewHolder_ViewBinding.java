/*
 * Binds the content text, state text and delete icon of one custom adept row into its view holder.
 * Unbind nulls those three fields again and throws if called a second time.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class AdapterPublishCustomAdept$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPublishCustomAdept.ViewHolder target;

  public AdapterPublishCustomAdept$ViewHolder_ViewBinding(AdapterPublishCustomAdept.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found has a different type,
    // naming the quoted field in the error.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.item_state, "field 'itemState'", TextView.class);
    target.itemDel = Utils.findRequiredViewAsType(source, R.id.item_del, "field 'itemDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishCustomAdept.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemState = null;
    target.itemDel = null;
  }
}
