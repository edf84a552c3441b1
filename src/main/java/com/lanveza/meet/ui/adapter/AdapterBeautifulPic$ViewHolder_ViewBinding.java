/*
 * Assigns the picture and title views of an album row holder from the row view, each through a
 * required lookup that throws IllegalStateException if the id is missing or the view has the wrong
 * class; unbind nulls both fields and the target.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterBeautifulPic$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBeautifulPic.ViewHolder target;

  public AdapterBeautifulPic$ViewHolder_ViewBinding(AdapterBeautifulPic.ViewHolder target, View source) {
    this.target = target;

    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBeautifulPic.ViewHolder target = this.target;
    // A second unbind throws, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.itemTitle = null;
  }
}
