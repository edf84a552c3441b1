/*
 * Lists shadow-lover pairs, with each row showing one user's avatar, nickname and character labels
 * fetched by id from the server. For each row, onBind works out which side of the pair to show
 * relative to the signed-in user held in RuntimeData, then requests that user's basic info
 * asynchronously. When neither side is the signed-in user, it makes a second request to label the
 * row with the shadow lover's nickname. Both callbacks compare the holder's boundData with the
 * item they were started for, so a response that arrives after the holder is rebound is dropped.
 * What a click does is decided when the click happens.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.ToChatActivityUtil;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.List;

/**
 * Supplies only the row layout and the holder type. viewType is ignored, so every row uses the
 * same holder.
 */
public class AdapterMyShadowLover extends BaseRecyclerAdapter<ShadowLover> {


    public AdapterMyShadowLover(Context context, List<ShadowLover> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new AdapterMyShadowLover.ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_my_shadowlover_list;
    }

    static class ViewHolder extends BaseViewHolder<ShadowLover> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nicknameText;
        @BindView(R.id.user_info)
        TextView userInfoText;
        @BindView(R.id.shadow_user_info)
        TextView shadowUserInfo;

        /**
         * The item from the most recent onBind. Callbacks compare it by reference, so an equal but
         * different object still counts as stale.
         */
        private ShadowLover boundData;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ShadowLover data) {
            Long showUserId = null;
            boundData = data;
            // Removes the previous item's click handler before the new request starts, so a
            // recycled row cannot act on the old user.
            itemView.setOnClickListener(null);

            // Ids are compared as unboxed longs. If the signed-in user is the shadow-lover side,
            // the userId side is shown and the shadow line is hidden. Example: signed-in id 7,
            // userId 3, shadowLoverUserId 7 → the row shows user 3.
            if (data.getShadowLoverUserId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
                showUserId = data.getUserId();
                shadowUserInfo.setVisibility(View.GONE);
            } else {
                // The signed-in user is the userId side, so the other side is shown. Example:
                // signed-in id 7, userId 7, shadowLoverUserId 9 → the row shows user 9.
                if (data.getUserId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
                    showUserId = data.getShadowLoverUserId();
                    shadowUserInfo.setVisibility(View.GONE);
                } else {
                    // Third-party case: the row shows the userId side, and the shadow lover's
                    // nickname is requested separately below.
                    showUserId = data.getUserId();
                    // Captured for the staleness check, because inside onSuccess the name data
                    // refers to the callback's own parameter.
                    final ShadowLover pair = data;
                    //双方都不是当前用户，显示影子情人的昵称
                    HttpModelUtil.getInstance().getBaseUserInfo(data.getShadowLoverUserId(), new ResponseCallBack<UserInfo>() {

                        // Shown only once the name arrives, and only while the row still shows
                        // this pair; on failure it keeps whatever visibility the recycled view had.
                        @Override
                        public void onSuccess(UserInfo data) {
                            if (boundData != pair) {
                                return;
                            }
                            shadowUserInfo.setVisibility(View.VISIBLE);
                            // The shadow lover's nickname is followed by a fixed suffix. Example:
                            // nickname X gives "X的恋人".
                            shadowUserInfo.setText(data.getNickname() + "的恋人");
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            // Here data is onBind's item again, so the retry re-requests the same
                            // shadow lover and passes this same callback, which keeps the
                            // staleness check.
                            HttpModelUtil.getInstance().getBaseUserInfo(data.getShadowLoverUserId(), this);
                        }
                    });
                }
            }

            // An effectively final copy for retry(). showUserId is assigned more than once, so the
            // anonymous class cannot capture it.
            final Long finalShowUserId = showUserId;

            // The response may arrive after the holder has been rebound to another item; it is
            // then ignored.
            HttpModelUtil.getInstance().getBaseUserInfo(showUserId, new ResponseCallBack<UserInfo>() {

                @Override
                public void onSuccess(final UserInfo userInfo) {
                    if (boundData != data) {
                        return;
                    }
                    String pho = userInfo.getPhotos();
                    String nickname = userInfo.getNickname();
                    // Character labels are joined with "/", whereas the nearby-user grids join
                    // them with a space.
                    String character = UserInfoConvertUtil.convertCharacterLabel(userInfo.getCharacterLabel(), "/");

                    avatar.setUrl(AvatarConvertUtil.convert(pho)).load();
                    nicknameText.setText(nickname);
                    userInfoText.setText(character);
                    // The listener is set only after a successful load, so until then the row
                    // has none.
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Membership is rechecked against whoever is signed in at click time.
                            // Either member of the pair opens a direct chat with the shown user.
                            // Anyone else opens a customer-service chat that carries both ids of
                            // the pair.
                            if (RuntimeData.getInstance().getUserInfo().getId().longValue() == data.getUserId().longValue() || RuntimeData.getInstance().getUserInfo().getId().longValue() == data.getShadowLoverUserId().longValue()) {
                                ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(), userInfo.getId() + "", userInfo.getNickname(), AvatarConvertUtil.convert(userInfo.getPhotos()));
                            } else {
                                ToChatActivityUtil.goCustomerSerivceChat(RuntimeData.getInstance().getTopActivity(), data.getUserId(), data.getShadowLoverUserId());
                            }
                        }
                    });
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                   // Retries go through the same callback object, so a late retried response is
                   // still dropped if the holder has moved on.
                   HttpModelUtil.getInstance().getBaseUserInfo(finalShowUserId,this);
                }
            });
        }
    }
}
