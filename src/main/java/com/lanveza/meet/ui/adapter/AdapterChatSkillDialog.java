/*
 * Builds the tag views for a flow layout of user-published chat skill entries, one inflated row
 * per item, and reports delete taps through a listener that the owner sets separately. Each row
 * shows the entry text, shows a state label while the entry's audit value is 0, and shows a delete
 * icon only on entries whose user id equals the signed-in user's id.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterChatSkillDialog extends TagAdapter<CustomizePublishContent> {

    /**
     * Read only when a delete icon is tapped, so it may be set after the views are built but must
     * be in place before any tap.
     */
    private onDeleteListener deleteListener;

    public AdapterChatSkillDialog(Context context, List<CustomizePublishContent> list) {
        super(context, list);
    }

    public void setOnDeleteListener(onDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public View getView(FlowLayout parent, final int position, final CustomizePublishContent item) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_chat_skil_dialog, parent, false);
        TextView itemContent = contentView.findViewById(R.id.item_content);
        TextView itemState = contentView.findViewById(R.id.item_state);
        ImageView itemDel = contentView.findViewById(R.id.item_del);
        // The entry's user id must not be null, since equals is called on it.
        if (item.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
            itemDel.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still reserves the icon's space in the row, unlike GONE.
            itemDel.setVisibility(View.INVISIBLE);
        }
        itemContent.setText(item.getContent());
        itemState.setVisibility(item.getAudited() == 0 ? View.VISIBLE : View.GONE);
        // The position captured here is the one this view was built for.
        itemDel.setOnClickListener(v -> deleteListener.onDelete(position));
        return contentView;
    }

    public interface onDeleteListener {
        void onDelete(int position);
    }
}
