/*
 * Binds the shadow-lover row holder's eight view fields (image, texts, play icon and two tag
 * layouts) to views found by id in the row, and clears them on unbind. The constructor must run
 * first; unbind works once per binding.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterShadowLover$ViewHolder_ViewBinding implements Unbinder {
  private AdapterShadowLover.ViewHolder target;

  public AdapterShadowLover$ViewHolder_ViewBinding(AdapterShadowLover.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPic =
        Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.typeDesc = Utils.findRequiredViewAsType(source, R.id.type_desc, "field 'typeDesc'", TextView.class);
    target.itemIntroduct = Utils.findRequiredViewAsType(source, R.id.item_introduct, "field 'itemIntroduct'", TextView.class);
    target.tvSelectHer = Utils.findRequiredViewAsType(source, R.id.tv_select_her, "field 'tvSelectHer'", TextView.class);
    target.ivPlayIcon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'ivPlayIcon'", ImageView.class);
    // Both tag rows are TabFlowLayout views. The adapter later gives each one its own TagAdapter
    // on every bind.
    target.itemInfo = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'itemInfo'", TabFlowLayout.class);
    target.itemLabel =
        Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TabFlowLayout.class);
  }

  @Override
  public void unbind() {
    AdapterShadowLover.ViewHolder target = this.target;
    // The target is taken and this.target is nulled before the fields are cleared. A second call
    // therefore throws instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemNick = null;
    target.typeDesc = null;
    target.itemIntroduct = null;
    target.tvSelectHer = null;
    target.ivPlayIcon = null;
    target.itemInfo = null;
    target.itemLabel = null;
  }
}
