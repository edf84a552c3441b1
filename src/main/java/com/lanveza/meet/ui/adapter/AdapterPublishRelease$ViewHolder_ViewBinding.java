/*
 * Butter Knife binding for the publish-release row holder. The constructor finds each child view
 * of the row by its id, casts it to the field's type and stores it on the holder. unbind() clears
 * those fields again and clears its own target. A second unbind() call throws. Once unbound, the
 * holder no longer refers to the row's views.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayout;

public class AdapterPublishRelease$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() sets it to null; that null is how a repeated unbind() is
   * detected.
   */
  private AdapterPublishRelease.ViewHolder target;

  public AdapterPublishRelease$ViewHolder_ViewBinding(AdapterPublishRelease.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses Butter Knife's required lookup, which fails if the id is absent or the view
    // is not of the given class; the quoted field name goes into that error message.
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TabFlowLayout.class);
    target.itemRedPacket = Utils.findRequiredViewAsType(source, R.id.item_red_packet, "field 'itemRedPacket'", ImageView.class);
    target.itemWelcomeGift = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift, "field 'itemWelcomeGift'", TextView.class);
    target.itemWelcomeGiftCount = Utils.findRequiredViewAsType(source, R.id.item_welcome_gift_count, "field 'itemWelcomeGiftCount'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.itemHide = Utils.findRequiredViewAsType(source, R.id.item_hide, "field 'itemHide'", TextView.class);
    target.itemRefresh = Utils.findRequiredViewAsType(source, R.id.item_refresh, "field 'itemRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishRelease.ViewHolder target = this.target;
    // Reads the target into a local and clears the field before nulling views, so any later
    // unbind() hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the holder stops referencing the row's views once bindings are
    // cleared.
    target.itemLabel = null;
    target.itemContent = null;
    target.itemRedPacket = null;
    target.itemWelcomeGift = null;
    target.itemWelcomeGiftCount = null;
    target.itemDelete = null;
    target.itemHide = null;
    target.itemRefresh = null;
  }
}
