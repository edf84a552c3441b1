/*
 * Connects the views of one confirmation list row to the fields of its view holder. The
 * constructor looks up each required view in the row's root view and assigns it, and unbind clears
 * every one of those fields again. Construct one per holder and call unbind at most once
 * afterwards, since a second call throws.
 */
package com.lanveza.meet.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanveza.meet.R;
import com.lanveza.meet.common.widget.AsyncImageView;

public class AdapterPublishConfirm$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AdapterPublishConfirm.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or its view has a different type, using
   * the quoted field text in the error message, so a layout lacking any of these sixteen ids fails
   * here at construction rather than later.
   */
  public AdapterPublishConfirm$ViewHolder_ViewBinding(AdapterPublishConfirm.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AsyncImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvAuthScope = Utils.findRequiredViewAsType(source, R.id.tv_auth_scope, "field 'tvAuthScope'", TextView.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvRequestOrderState = Utils.findRequiredViewAsType(source, R.id.tv_request_order_state, "field 'tvRequestOrderState'", TextView.class);
    target.ivRequestOrderState = Utils.findRequiredViewAsType(source, R.id.iv_request_order_state, "field 'ivRequestOrderState'", ImageView.class);
    target.tvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'tvResponseTime'", TextView.class);
    target.tvResponseOrderState = Utils.findRequiredViewAsType(source, R.id.tv_response_order_state, "field 'tvResponseOrderState'", TextView.class);
    target.ivResponseOrderState = Utils.findRequiredViewAsType(source, R.id.iv_response_order_state, "field 'ivResponseOrderState'", ImageView.class);
    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.itemMessage = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'itemMessage'", TextView.class);
    target.itemContact = Utils.findRequiredViewAsType(source, R.id.item_contact, "field 'itemContact'", TextView.class);
    target.itemRefuse = Utils.findRequiredViewAsType(source, R.id.item_refuse, "field 'itemRefuse'", TextView.class);
    target.itemAccept = Utils.findRequiredViewAsType(source, R.id.item_accept, "field 'itemAccept'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishConfirm.ViewHolder target = this.target;
    // Fails fast on a second call instead of silently nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the holder from keeping views of a row that is no longer
    // bound.
    target.ivHead = null;
    target.tvNick = null;
    target.tvAge = null;
    target.tvAuthScope = null;
    target.tvAppeal = null;
    target.tvRequestTime = null;
    target.tvRequestOrderState = null;
    target.ivRequestOrderState = null;
    target.tvResponseTime = null;
    target.tvResponseOrderState = null;
    target.ivResponseOrderState = null;
    target.itemLabel = null;
    target.itemMessage = null;
    target.itemContact = null;
    target.itemRefuse = null;
    target.itemAccept = null;
  }
}
