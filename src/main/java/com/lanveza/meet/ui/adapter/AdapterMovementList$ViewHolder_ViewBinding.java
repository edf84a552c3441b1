/*
 * Connects the ten views of a movement card to the fields of AdapterMovementList.ViewHolder, and
 * later clears them. The constructor looks up each id in the card view and casts it; the picture
 * and the avatar are cast to AsyncImageView. unbind nulls every field and works once per instance.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterMovementList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null marks the bindings
   * as already cleared.
   */
  private AdapterMovementList.ViewHolder target;

  public AdapterMovementList$ViewHolder_ViewBinding(AdapterMovementList.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // is not of the requested class. So item_movement_list must keep all ten ids with matching
    // view types.
    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.thumUp = Utils.findRequiredViewAsType(source, R.id.thumUp, "field 'thumUp'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.timeLabel, "field 'timeLabel'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterMovementList.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.avatar = null;
    target.title = null;
    target.nickname = null;
    target.thumUp = null;
    target.timeLabel = null;
    target.itemDistance = null;
    target.tvStatus = null;
    target.ivPlay = null;
    target.ivMore = null;
  }
}
