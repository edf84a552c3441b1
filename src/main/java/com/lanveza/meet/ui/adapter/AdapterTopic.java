/*
 * Builds removable topic tags for a flow layout. Each tag view shows its text and a close icon.
 * Tapping the icon removes that entry from the adapter's shared tag list and calls
 * notifyDataChanged.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterTopic extends TagAdapter<String> {

  public AdapterTopic(Context context, List<String> datas) {
    super(context, datas);
  }

  @Override public View getView(final FlowLayout parent, final int position, String s) {
    final View view =
        LayoutInflater.from(mContext).inflate(R.layout.item_topic_label, parent, false);
    TextView tvContent =
        (TextView) view.findViewById(R.id.tvContent);
    final ImageView ivClose =
        (ImageView) view.findViewById(R.id.ivClose);
    tvContent.setText(s);
    ivClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Removes by the index captured when this view was built. For example, closing tag 1 of
        // [a,b,c] leaves [a,c].
        mTagDatas.remove(position);
        notifyDataChanged();
      }
    });
    return view;
  }
}
