/*
 * Supplies the rows of a list of invited users to the shared recycler adapter base. The base gets
 * the row layout id from onBindLayout and asks this class for one holder per inflated row view.
 * Each holder fills an avatar, a nickname and a registration time from one UserInvitationInfo.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;

import java.util.List;

public class AdapterInvitationUserList extends BaseRecyclerAdapter<UserInvitationInfo> {
    public AdapterInvitationUserList(Context context, List<UserInvitationInfo> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_invitation_user_list;
    }

    class ViewHolder extends BaseViewHolder<UserInvitationInfo> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; row content is filled only by the overload that also receives the position.
         */
        @Override
        protected void onBind(UserInvitationInfo data) {
        }

        @Override
        protected void onBind(UserInvitationInfo data, int position) {
            itemHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            // Nicknames are parsed as HTML, so any markup in them is rendered rather than shown as
            // text.
            itemNick.setText(Html.fromHtml(data.getNickname()));
            createTime.setText("注册时间：" + data.getCreateTime());
        }
    }
}
