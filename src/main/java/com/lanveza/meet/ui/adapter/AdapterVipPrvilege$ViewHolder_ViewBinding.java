/*
 * Binds the VIP privilege row holder's image and three text fields to views found by id in the
 * row, and nulls them on unbind. The binding holds its holder until unbind; a second unbind
 * throws.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;

public class AdapterVipPrvilege$ViewHolder_ViewBinding implements Unbinder {
  private AdapterVipPrvilege.ViewHolder target;

  public AdapterVipPrvilege$ViewHolder_ViewBinding(AdapterVipPrvilege.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type. The quoted
    // name identifies the field.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterVipPrvilege.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
