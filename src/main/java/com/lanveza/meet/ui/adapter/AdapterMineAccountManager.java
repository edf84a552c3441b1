/*
 * Lists accounts as rows with an avatar, a nickname and a remove button. The nickname is combined
 * with HTML badges. The row at position 0 is marked as the main account, and the row whose id
 * equals the id of the user in RuntimeData is marked as currently active. Clicks on remove go to
 * the listener set through setOnDeleteBlockedListItemListener, together with the row's position.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineAccountManager extends BaseRecyclerAdapter<UserInfo> {
    public void setOnDeleteBlockedListItemListener(OnDeleteBlockedListItemListener onDeleteBlockedListItemListener) {
        this.onDeleteBlockedListItemListener = onDeleteBlockedListItemListener;
    }

    private OnDeleteBlockedListItemListener onDeleteBlockedListItemListener;

    public AdapterMineAccountManager(Context context, List<UserInfo> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_account_manager;
    }

    class ViewHolder extends BaseViewHolder<UserInfo> {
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
        protected void onBind(UserInfo data) {
        }

        @Override
        protected void onBind(UserInfo data, int position) {
            itemHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            // Badges are built as HTML strings. For example, a first row that is also the active
            // user gets the #FFC33D main-account label, then six non-breaking spaces and the green
            // active label.
            String send = "";
            if (position == 0) {
                send = "<font color='#FFC33D'>(主账号)</font>";
            }
            if (data.getId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                send = send + "<font color='green'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前活跃</font>";
            }
            itemNick.setText(Html.fromHtml(data.getNickname() + send));
            // The position captured here is the one passed to this bind; the listener decides what
            // removing that index means.
            itemRemove.setOnClickListener(v -> onDeleteBlockedListItemListener.onDeleteItem(position));
        }
    }

    public interface OnDeleteBlockedListItemListener {
        void onDeleteItem(int position);
    }
}
