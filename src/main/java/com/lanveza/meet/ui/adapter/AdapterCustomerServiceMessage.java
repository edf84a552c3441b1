/*
 * Lists customer-service message sessions in a recycler view, inflating the message list row
 * layout for each item and filling it through the nested view holder. The base adapter takes the
 * context and list. onBindLayout supplies the row layout and onCreateViewHolder wraps each
 * inflated row, whose views are bound by annotation so that onBind can set the avatar, sender
 * nickname, latest message text, update time and unread count.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterCustomerServiceMessage extends BaseRecyclerAdapter<CustomerServiceMessageSessionList> {

    public AdapterCustomerServiceMessage(Context context, List<CustomerServiceMessageSessionList> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_customer_message_list;
    }


    static class ViewHolder extends BaseViewHolder<CustomerServiceMessageSessionList> {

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
        protected void onBind(CustomerServiceMessageSessionList messageSessionListBean) {
            // The sender photo value is first turned into an avatar address, then set on the image
            // view and loaded.
            avatar.setUrl(AvatarConvertUtil.convert(messageSessionListBean.getSenderPhotos())).load();
            nickname.setText(messageSessionListBean.getSenderNickname());
            lastMessage.setText(messageSessionListBean.getLatestMessageContent());
            lastMessageTime.setText(messageSessionListBean.getUpdateTime());
            // A count of zero or below hides the badge, while a positive count shows it. For
            // example, 0 hides it and 3 shows "3". The text is set in both cases.
            if (messageSessionListBean.getUnReadCount() <= 0) {
                unreadCount.setVisibility(View.GONE);

            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }
            unreadCount.setText(messageSessionListBean.getUnReadCount() + "");
        }
    }
}
