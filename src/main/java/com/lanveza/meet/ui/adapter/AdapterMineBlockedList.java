/*
 * Shows the blocked users as rows with an avatar, a nickname and a remove button, taking the
 * target user's photos and nickname from each UserBlacklist entry. The adapter does not remove
 * anything itself: a remove click reports the row position to the listener registered with
 * setOnDeleteBlockedListItemListener.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineBlockedList extends BaseRecyclerAdapter<UserBlacklist> {

    /**
     * Must be set before any remove button is clicked, since the click handlers call this listener
     * directly.
     */
    public void setOnDeleteBlockedListItemListener(OnDeleteBlockedListItemListener onDeleteBlockedListItemListener) {
        this.onDeleteBlockedListItemListener = onDeleteBlockedListItemListener;
    }

    private OnDeleteBlockedListItemListener onDeleteBlockedListItemListener;

    public AdapterMineBlockedList(Context context, List<UserBlacklist> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_blocked_list;
    }

    class ViewHolder extends BaseViewHolder<UserBlacklist> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_remove)
        TextView itemRemove;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserBlacklist data) {
        }

        @Override
        protected void onBind(UserBlacklist data, int position) {
            itemHead.setUrl(AvatarConvertUtil.convert(data.getTargetPhotos())).load();
            // Unlike the account-manager and invitation lists, the nickname is set as plain text
            // and is not parsed as HTML.
            itemNick.setText(data.getTargetNickname());
            itemRemove.setOnClickListener(v -> onDeleteBlockedListItemListener.onDeleteItem(position));
        }
    }

    /**
     * Receives the adapter position of the row whose remove button was pressed.
     */
    public interface OnDeleteBlockedListItemListener {
        void onDeleteItem(int position);
    }
}
