/*
 * Connects an interest recommendation row's view holder to its fourteen child views. The
 * constructor finds each view by id in the inflated row and assigns it to the matching holder
 * field. unbind drops every reference and marks the binding cleared, so the holder cannot be
 * unbound twice. The field names and ids here must stay in step with the holder's annotated fields
 * and the row layout.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterInteRecommend$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInteRecommend.ViewHolder target;

  public AdapterInteRecommend$ViewHolder_ViewBinding(AdapterInteRecommend.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws at bind time, with
    // the field named in the message, so adding or renaming a holder field means updating the row
    // layout too.
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    // The content area is looked up as the tag flow layout, which the holder later fills with
    // requirement tags.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TabFlowLayout.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.itemAuth = Utils.findRequiredViewAsType(source, R.id.item_auth, "field 'itemAuth'", TextView.class);
    target.itemRedPacket = Utils.findRequiredViewAsType(source, R.id.item_red_packet, "field 'itemRedPacket'", ImageView.class);
    target.itemWelcomeGift = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift, "field 'itemWelcomeGift'", TextView.class);
    target.itemWelcomeGiftCount = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift_count, "field 'itemWelcomeGiftCount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
    target.tvPreviewCount = Utils.findRequiredViewAsType(source, R.id.tv_preview_count, "field 'tvPreviewCount'", TextView.class);
    target.tvLoveLimit = Utils.findRequiredViewAsType(source, R.id.tv_love_limit, "field 'tvLoveLimit'", TextView.class);
    target.clLoveLimit = Utils.findRequiredViewAsType(source, R.id.cl_love_limit, "field 'clLoveLimit'", ConstraintLayout.class);
    target.clRedPacket = Utils.findRequiredViewAsType(source, R.id.cl_red_packet, "field 'clRedPacket'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInteRecommend.ViewHolder target = this.target;
    // A null target means unbind already ran. The check comes before clearing so that repeated
    // calls fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabel = null;
    target.itemDistance = null;
    target.itemContent = null;
    target.itemNick = null;
    target.itemAge = null;
    target.itemAuth = null;
    target.itemRedPacket = null;
    target.itemWelcomeGift = null;
    target.itemWelcomeGiftCount = null;
    target.ivPic = null;
    target.tvPreviewCount = null;
    target.tvLoveLimit = null;
    target.clLoveLimit = null;
    target.clRedPacket = null;
  }
}
