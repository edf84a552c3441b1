/*
 * Adapter for attention rows. item_attention_list is the row layout, onCreateViewHolder wraps each
 * row in ViewHolder, and onBind fills one row from an Attention record using the login state held
 * in RuntimeData.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.List;

/**
 * 关注列表（粉丝 / 浏览过我 / 我的关注）。每行显示对方：当前用户是发起方（我的关注）时显示 target 一侧，
 * 否则显示 user 一侧；未读的行带红点。
 */
public class AdapterAttention extends BaseRecyclerAdapter<Attention> {

    public AdapterAttention(Context context, List<Attention> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_attention_list;
    }

    /**
     * Its view fields are assigned by AdapterAttention$ViewHolder_ViewBinding from the ids in the
     * annotations.
     */
    static class ViewHolder extends BaseViewHolder<Attention> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.user_info)
        TextView userInfo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention data) {
            // Login is checked first, so getUserInfo is never read for a logged-out user, and ids
            // are compared by long value rather than as Long objects. Example: userId 42 with
            // logged-in id 42 shows the target user; any other id shows the record's own user.
            if (RuntimeData.getInstance().isLogin() && data.getUserId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
                avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos())).load();
                nickname.setText(data.getTargetUserNickname());
                userInfo.setText(UserInfoConvertUtil.convertCharacterLabel(data.getTargetUserCharacterLabel(), "/"));
            } else {
                avatar.setUrl(AvatarConvertUtil.convert(data.getUserPhotos())).load();
                nickname.setText(data.getUserNickname());
                userInfo.setText(UserInfoConvertUtil.convertCharacterLabel(data.getUserCharacterLabel(), "/"));
            }
            // A null time label falls back to the update time; an empty, non-null label is still
            // shown as it is.
            time.setText(data.getTimeLabel() != null ? data.getTimeLabel() : data.getUpdateTime());
            // The dot appears only when isRead equals NO's code; any other value hides it with
            // GONE, so it takes no space in the row.
            ivRedDot.setVisibility(data.getIsRead() == YesOrNoEnum.NO.getTypeCode() ? View.VISIBLE : View.GONE);
        }
    }
}
