/*
 * Turns a list of strings into tag views for a FlowLayout: for each position getView inflates the
 * item_adept_type layout, casts its root to TextView and sets the tag text.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterLabelItemType extends TagAdapter<String> {
    public AdapterLabelItemType(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        // Passing the parent with false gives the inflated view its layout params without
        // attaching it here.
        TextView tvTop = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_adept_type, parent, false);
        tvTop.setText(t);
        return tvTop;
    }
}
