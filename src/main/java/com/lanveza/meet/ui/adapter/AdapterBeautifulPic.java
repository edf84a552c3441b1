/*
 * Adapter for album rows. item_beautiful_pic is the row layout, onCreateViewHolder wraps each row
 * in ViewHolder, and onBind sets one image and the title from a BeautifulPic.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

/**
 * 写真集 列表界面 adapter: each album shows the first of its pictures (picUrls is a JSON array of
 * urls) and its title.
 */
public class AdapterBeautifulPic extends BaseRecyclerAdapter<BeautifulPic> {

    public AdapterBeautifulPic(Context context, List<BeautifulPic> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_beautiful_pic;
    }

    /**
     * Its view fields are assigned by AdapterBeautifulPic$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder<BeautifulPic> {

        @BindView(R.id.item_pic)
        AsyncImageView itemPic;
        @BindView(R.id.item_title)
        TextView itemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BeautifulPic data) {
            // The whole picture field, not a single entry picked here, is passed to
            // AvatarConvertUtil.convert, and the converted value is what the image view loads.
            itemPic.setUrl(AvatarConvertUtil.convert(data.getPicUrls())).load();
            itemTitle.setText(data.getTitle());
        }
    }
}
