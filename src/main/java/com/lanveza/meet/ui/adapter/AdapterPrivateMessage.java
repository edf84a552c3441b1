/*
 * Lists private conversations, one row per session, showing the peer's avatar, nickname, latest
 * message text, update time and an unread badge. Unlike the chat adapters, the holder binds
 * directly from the dataObject it receives and never reads the adapter's list.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterPrivateMessage extends BaseRecyclerAdapter<PrivateMessageSessionList> {
    public AdapterPrivateMessage(Context context, List<PrivateMessageSessionList> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View root, int viewType) {
        return new ViewHolder(root);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_private_list;
    }


    /**
     * Static, so it has no access to the adapter or its list; everything comes from the bound
     * session.
     */
    static class ViewHolder extends BaseViewHolder<PrivateMessageSessionList> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;

        @BindView(R.id.nickname)
        TextView nickname;

        @BindView(R.id.last_message)
        TextView lastMessage;

        @BindView(R.id.last_message_time)
        TextView lastMessageTime;

        @BindView(R.id.unread_count)
        TextView unreadCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PrivateMessageSessionList dataObject) {
            // The peer photo value is passed through AvatarConvertUtil.convert before it is used
            // as the image URL.
            avatar.setUrl(AvatarConvertUtil.convert(dataObject.getPeerPhotos())).load();
            nickname.setText(dataObject.getPeerNickname());
            lastMessage.setText(dataObject.getLatestMessageContent());
            lastMessageTime.setText(dataObject.getUpdateTime());
            // The badge is hidden for zero or negative counts, but its text is still set below,
            // for example to "0".
            if (dataObject.getUnReadCount() <= 0) {
                unreadCount.setVisibility(View.GONE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }
            // Concatenating with "" turns the count into a String; passing an int to
            // TextView.setText would be treated as a string resource id.
            unreadCount.setText("" + dataObject.getUnReadCount());
        }
    }
}
