/*
 * Connects the five views of a nearby-user grid cell to their layout ids and releases them. The
 * constructor stores each view found under the cell's root into the holder. unbind nulls them all
 * and throws if called a second time.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterNearbyUser$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, and a second unbind checks for exactly that.
   */
  private AdapterNearbyUser.ViewHolder target;

  public AdapterNearbyUser$ViewHolder_ViewBinding(AdapterNearbyUser.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source lacks the id or the view has another class.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterNearbyUser.ViewHolder target = this.target;
    // Makes a repeated release fail instead of silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemNick = null;
    target.itemDistance = null;
    target.itemInfo = null;
    target.itemLabel = null;
  }
}
