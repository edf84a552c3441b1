/*
 * Shows VIP privilege rows from a list of drawables. onBindLayout names the row layout, and
 * onCreateViewHolder wraps each row in a ViewHolder. The position overload of onBind sets each
 * row's image from its drawable.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterVipPrvilege extends BaseRecyclerAdapter<Drawable> {

  /**
   * The parameter is a raw List. Any list is accepted here, and its elements are used as Drawable
   * when rows are bound.
   */
  public AdapterVipPrvilege(Context context, List dataList) {
    super(context, dataList);
  }

  @Override public BaseViewHolder onCreateViewHolder(View view, int viewType) {
    return new ViewHolder(view);
  }

  @Override public int onBindLayout() {
    return R.layout.item_vip_prvilege;
  }

  /**
   * A static nested class, so each holder keeps no reference to the adapter.
   */
  static class ViewHolder extends BaseViewHolder<Drawable> {

    @BindView(R.id.iv_pic) ImageView ivPic;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.tv3) TextView tv3;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override protected void onBind(Drawable drawable) {
    }

    /**
     * Only the image is set. The single-argument overload is empty.
     */
    @Override protected void onBind(Drawable drawable, int position) {
      ivPic.setImageDrawable(drawable);
    }
  }
}
