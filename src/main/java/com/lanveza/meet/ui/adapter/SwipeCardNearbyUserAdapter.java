/*
 * Binds a nearby user's data onto a swipe card for SwipeCardLayout and opens that user's detail
 * screen when a card is clicked. bindLayout inflates the card, and bindData first fills it
 * synchronously from the UserInfoOpen: cover picture, visit label, nickname, and the info and
 * character tag rows. It then asks HttpModelUtil for NearbyUserInfo, and when that answers it
 * fills the distance and meet text and sets the cover picture again from the response. Because the
 * callback captures this card's widgets, whatever it sets replaces what the synchronous pass set.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.LittleVideo;
import com.lanveza.meet.common.bean.NearbyUserInfo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.flowlayout.FlowLayout;
import com.lanveza.meet.common.util.flowlayout.TabFlowLayoutNoClick;
import com.lanveza.meet.common.util.flowlayout.TagAdapter;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.swipeCard.SwipeCardLayout;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.UserInfoConvertUtil;

import java.util.LinkedList;
import java.util.List;

public class SwipeCardNearbyUserAdapter extends SwipeCardLayout.CardAdapter<UserInfoOpen> {

    private Context mContext;
    /**
     * Reassigned on every bindData call, so it holds only the most recently bound user.
     */
    private UserInfoOpen currentUser;
    float downX = 0.0F;
    float downY = 0.0F;
    long downTime = 0L;

    /**
     * The list goes to the base CardAdapter; the context is kept for inflating card and tag views
     * and for reading drawables.
     */
    public SwipeCardNearbyUserAdapter(Context context, LinkedList<UserInfoOpen> listData) {
        super(listData);
        mContext = context;
    }

    @Override
    public View bindLayout() {
        // Inflated with no parent, so the root's layout params in the layout file are not resolved
        // against a container here.
        return LayoutInflater.from(mContext).inflate(R.layout.item_swipe_card_nearby_user, null);
    }

    @Override
    public void bindData(UserInfoOpen userInfoOpen, View view) {
        currentUser = userInfoOpen;
        AsyncImageView itemPic = view.findViewById(R.id.item_pic);
        TextView itemNick = view.findViewById(R.id.item_nick);
        TextView itemIntroduct = view.findViewById(R.id.item_introduct);
        TextView tvSelectHer = view.findViewById(R.id.tv_select_her);
        ImageView iv_play_icon = view.findViewById(R.id.iv_play_icon);

        TextView tvDistance = view.findViewById(R.id.tvDistance);
        TextView tvType = view.findViewById(R.id.type_desc);
        ImageView ivIntroductIcon = view.findViewById(R.id.ivIntroductIcon);


        TabFlowLayoutNoClick itemInfo = view.findViewById(R.id.item_info);
        TabFlowLayoutNoClick itemLabel = view.findViewById(R.id.item_label);
        // The request runs asynchronously; the widgets found above are captured by the callback,
        // so its results land on this same card view.
        HttpModelUtil.getInstance().getNearbyUserInfo(userInfoOpen.getId(), new ResponseCallBack<NearbyUserInfo>() {
            @Override
            public void onSuccess(NearbyUserInfo response) {
                String distance = "";
                // A distance from the server wins; only when it is empty is one computed locally
                // from the device's stored location and the user's coordinates.
                if (!StringUtil.empty(response.getDistance())) {
                    distance = response.getDistance();
                } else {
                    distance = DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(), userInfoOpen.getLatitude(), userInfoOpen.getLongitude());
                }


                // The place name falls back from district to city; with neither, only the prefixed
                // distance is shown.
                if (!StringUtil.empty(response.getDistrict())) {
                    tvDistance.setText(response.getDistrict() + "(距您" + distance + ")");
                } else if (!StringUtil.empty(response.getCity())) {
                    tvDistance.setText(response.getCity() + "(距您" + distance + ")");
                } else {
                    tvDistance.setText("距您" + distance);
                }


                // INVISIBLE rather than GONE keeps the space of the intro line and its icon, so
                // the card layout does not shift.
                if (StringUtil.empty(response.getMeetContent())) {
                    itemIntroduct.setVisibility(View.INVISIBLE);
                    ivIntroductIcon.setVisibility(View.INVISIBLE);
                } else {
                    itemIntroduct.setText("希望见面后做什么：" + response.getMeetContent());
                    itemIntroduct.setVisibility(View.VISIBLE);
                    ivIntroductIcon.setVisibility(View.VISIBLE);
                }


                // Same cover rule as the synchronous pass, but driven by the response's video
                // list: the first video's cover with the play icon if there is at least one video,
                // otherwise the avatar built from the user's photos.
                if (!StringUtil.empty(response.getLittleVideos())) {
                    List<LittleVideo> littleVideos = response.getLittleVideos();
                    if (littleVideos != null && littleVideos.size() > 0) {
                        itemPic.setUrl(littleVideos.get(0).getVideoCoverUrl()).load();
                        iv_play_icon.setVisibility(View.VISIBLE);
                    } else {
                        iv_play_icon.setVisibility(View.GONE);
                        itemPic.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
                    }
                } else {
                    iv_play_icon.setVisibility(View.GONE);
                    itemPic.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Failure handling is left to ResponseCallBack's default.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Re-issues the same request with this same callback, so a retried response still
                // updates this card.
                HttpModelUtil.getInstance().getNearbyUserInfo(userInfoOpen.getId(), this);
            }
        });


        // The label shows only when the update-time label is non-empty; girls get one suffix when
        // PayMentUserIntercept(false) returns false, and every other case gets the other suffix.
        if (!StringUtil.empty(userInfoOpen.getUpdateTimeLabel())) {
            tvType.setVisibility(View.VISIBLE);
            if (userInfoOpen.getGender() == GenderEnum.GIRL.getCode() && !InterceptUtil.PayMentUserIntercept(false)) {
                tvType.setText(userInfoOpen.getUpdateTimeLabel() + "同意过邀约");
            } else {
                tvType.setText(userInfoOpen.getUpdateTimeLabel() + " 来过");
            }
        } else {
            tvType.setVisibility(View.GONE);
        }





        // Sets the intro text synchronously; the callback may later replace it with the meet
        // content or hide the line.
        if (!StringUtil.empty(userInfoOpen.getShadowLoverIntroduct())) {
            itemIntroduct.setText(userInfoOpen.getShadowLoverIntroduct());
        }

        // This cover stays until the callback makes its own choice from the response.
        if (!StringUtil.empty(userInfoOpen.getLittleVideos())) {
            List<LittleVideo> littleVideos = userInfoOpen.getLittleVideos();
            if (littleVideos != null && littleVideos.size() > 0) {
                itemPic.setUrl(littleVideos.get(0).getVideoCoverUrl()).load();
                iv_play_icon.setVisibility(View.VISIBLE);
            } else {
                iv_play_icon.setVisibility(View.GONE);
                itemPic.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
            }
        } else {
            iv_play_icon.setVisibility(View.GONE);
            itemPic.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
        }

        itemNick.setText(userInfoOpen.getNickname());
        // The info tags are derived from the user record by UserInfoConvertUtil.
        List<String> strings = UserInfoConvertUtil.converInfoLabelToList(userInfoOpen);
        itemInfo.setAdapter(new TagAdapter<String>(mContext, strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
                tv.setText(s);
                // Backgrounds cycle by position modulo 3, so positions 0, 1, 2 and 3 get colors 1,
                // 2, 3 and 1.
                if (position % 3 == 0) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_1));
                } else if (position % 3 == 1) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
                } else if (position % 3 == 2) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
                }


                return tv;
            }
        });
        // The character label is split on single spaces into separate tags.
        String likeType = userInfoOpen.getCharacterLabel();
        List<String> values = UserInfoConvertUtil.convertCharacterLabelToList(likeType, " ");
        itemLabel.setAdapter(new TagAdapter<String>(mContext, values) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) View.inflate(mContext, R.layout.item_colors_flow_tag, null);
                tv.setText(s);
                // Same three-way cycle as the info row but rotated, so positions 0, 1 and 2 get
                // colors 3, 1 and 2.
                if (position % 3 == 0) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_3));
                } else if (position % 3 == 1) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_1));
                } else if (position % 3 == 2) {
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.small_conner_background_colors_2));
                }

                return tv;
            }
        });
    }

    @Override
    public void onClick(Long selectedUserId) {
        // Passes the selected id under the "userId" extra.
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", selectedUserId);
    }
}
