/*
 * Shows a list of SystemAlert notifications, one item_notification_list row each. onBindLayout
 * names the row layout and onCreateViewHolder wraps each row view in a ViewHolder. That holder's
 * onBind fills the avatar, nickname, an age/labels/distance line, the time, the content and an
 * unread dot, and makes the avatar open the sender's profile.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.util.Distance;
import com.lanveza.meet.util.InterceptUtil;

import java.util.List;

public class AdapterNotification extends BaseRecyclerAdapter<SystemAlert> {
    public AdapterNotification(Context mContext, List<SystemAlert> systemAlert) {
        super(mContext, systemAlert);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_notification_list;
    }

    static class ViewHolder extends BaseViewHolder<SystemAlert> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.user_info)
        TextView userInfo;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.unread)
        ImageView unread;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(SystemAlert systemAlerts) {
            avatar.setUrl(AvatarConvertUtil.convert(systemAlerts.getPhotos())).load();
            nickname.setText(systemAlerts.getNickname());
            String distance = Distance.distanceMeString(systemAlerts.getLatitude(), systemAlerts.getLongitude());
            List<String> characterLabelList = JsonUtil.fromJsonToList(systemAlerts.getCharacterLabel());
            // Joins the labels with '/': for ["a","b","c"] the loop adds "a/" and "b/", and the
            // step below appends the last label, giving "a/b/c"; an empty list leaves "".
            String userInfoString = "";
            for (int i = 0; i < characterLabelList.size() - 1; i++) {
                userInfoString = userInfoString + characterLabelList.get(i) + "/";
            }
            if (!characterLabelList.isEmpty()) {
                userInfoString = userInfoString + characterLabelList.get(characterLabelList.size() - 1);
            }
            // With age 25 and labels a/b this reads "25岁 · a/b · " followed by the distance text;
            // an empty label list still keeps both separators.
            userInfo.setText("" + DateUtil.getAge(systemAlerts.getBirthday()) + "岁 · " + userInfoString + " · " + distance);
            // Prefers the preformatted createTimeLabel and falls back to the raw createTime only
            // when the label is empty.
            if (StringUtil.empty(systemAlerts.getCreateTimeLabel())) {
                time.setText(systemAlerts.getCreateTime());
            } else {
                time.setText(systemAlerts.getCreateTimeLabel());
            }
            content.setText(systemAlerts.getContent());
            // Only hasRead equal to 0 shows the dot; both branches set visibility because a
            // recycled row keeps the state of its previous item.
            if (systemAlerts.getHasRead() == 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a click always uses the SystemAlert
            // currently shown in this row.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the local payment intercept flag is on, a false result from
                    // PayMentUserIntercept stops the profile from opening.
                    if (RuntimeData.getInstance().isOpenLocalPaymentIntercept()) {
                        if (!InterceptUtil.PayMentUserIntercept(true)) {
                            return;
                        }
                    }
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", systemAlerts.getUserId().longValue());
                }
            });
        }
    }
}
