/*
 * Tag adapter that turns configured publish categories into tags. Each tag is a TextView inflated
 * from item_repory_type showing the category's content text. Every tag gets a fixed 80×30 dp size
 * and randomly chosen margins.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.util.DensityUtils;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.util.List;
import java.util.Random;

public class AdapterPublishSystemType extends TagAdapter<CustomizePublishContent> {

    public AdapterPublishSystemType(Context context, List<CustomizePublishContent> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final CustomizePublishContent content) {
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repory_type, parent, false);
        // Width and height are given in dp and converted to pixels for this context.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 30));
        Random random = new Random();
        // nextInt(20)+10 gives left and right margins of 10–29 dp, and nextInt(5)+10 gives top and
        // bottom margins of 10–14 dp. A new Random is made on each call, so the spacing changes
        // whenever the tag's view is created again.
        layoutParams.setMargins(DensityUtils.dp2px(mContext, random.nextInt(20) + 10), DensityUtils.dp2px(mContext, random.nextInt(5) + 10), DensityUtils.dp2px(mContext, random.nextInt(20) + 10), DensityUtils.dp2px(mContext, random.nextInt(5) + 10));
        textView.setLayoutParams(layoutParams);

        textView.setText(content.getContent());

        return textView;
    }
}
