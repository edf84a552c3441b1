/*
 * Tag adapter that shows each report-type string as a TextView inflated from item_repory_type.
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

public class AdapterReportType extends TagAdapter<String> {

    public AdapterReportType(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, final int position, final String s) {
        // Inflating with the parent but without attaching gives the view the parent's layout
        // params while leaving the adding to the flow layout.
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repory_type, parent, false);
        textView.setText(s);

        return textView;
    }
}
