/*
 * Connects the eleven views of a nearby gold-service grid cell to their layout ids and releases
 * them again. The constructor stores each view found under the cell's root into the matching
 * holder field. unbind nulls every field and may be called only once. It throws if the bindings
 * were already cleared.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterNearbyGoldService$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, which lets a repeated unbind be
   * detected.
   */
  private AdapterNearbyGoldService.ViewHolder target;

  public AdapterNearbyGoldService$ViewHolder_ViewBinding(AdapterNearbyGoldService.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view is not
    // of the requested class. The item layout must provide all eleven ids with these types: one
    // AsyncImageView, eight TextViews and two ImageViews.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemCommissionOriginal = Utils.findRequiredViewAsType(source, R.id.item_commission_original, "field 'itemCommissionOriginal'", TextView.class);
    target.itemCommission = Utils.findRequiredViewAsType(source, R.id.item_commission, "field 'itemCommission'", TextView.class);
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TextView.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.service_content, "field 'serviceContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The two status views and the two voice views are ImageViews. A layout that uses another view
    // class for these ids makes the lookup fail.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterNearbyGoldService.ViewHolder target = this.target;
    // Guards against double release: the first call clears target, so any later call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, in the same set.
    target.itemPic = null;
    target.itemNick = null;
    target.itemCommissionOriginal = null;
    target.itemCommission = null;
    target.itemInfo = null;
    target.itemLabel = null;
    target.serviceContent = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvVoice = null;
    target.ivVoice = null;
  }
}
