/*
 * Tag adapter for a FlowLayout of chat skill strings: getView inflates item_chat_skill for each
 * position and puts the string into its item_content text view.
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

/**
 * Topic tags above a chat (ChatActivity): one selectable tag per chat skill text.
 */
public class AdapterChatSkill extends TagAdapter<String> {

    public AdapterChatSkill(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getView(FlowLayout parent, int position, String item) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the inflated view is returned for the caller to place.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_skill, parent, false);
        TextView itemContent = contentView.findViewById(R.id.item_content);
        itemContent.setText(item);
        return contentView;
    }
}
