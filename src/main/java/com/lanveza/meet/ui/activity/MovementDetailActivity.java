/*
 * Shows one movement taken from the launching intent's Serializable "movement" extra and hosts a
 * FragmentMovementDetail in frame_content for the body. Whether the movement has a video picks the
 * layout: an overlay with a black status bar, or a title bar. After setup it asks the server for
 * the follow state, which lives in hasAttention and is written only through freshAttentionStatus,
 * so the flag and both follow controls change together. Clicks from both layouts go to
 * onViewClick, where each pair of matching controls shares one branch: open the author's profile,
 * toggle follow, share, or finish.
 */
package com.lanveza.meet.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StatusBarUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.fragment.movement.FragmentMovementDetail;
import com.lanveza.meet.util.HttpModelUtil;

public class MovementDetailActivity extends BaseActivity {
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    /**
     * Reused when the fragment manager already holds a fragment in frame_content, so a restored
     * activity does not stack a second copy.
     */
    FragmentMovementDetail fragment;
    /**
     * Set once in initView; every click branch and network callback reads it, so initView must run
     * before any control can be clicked.
     */
    Movement movement;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.avatarVideo)
    AsyncImageView avatarVideo;
    @BindView(R.id.nicknameVideo)
    TextView nicknameVideo;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.clTitle)
    ConstraintLayout clTitle;
    @BindView(R.id.iv_back_video)
    ImageView ivBackVideo;
    @BindView(R.id.ivShareVideo)
    ImageView ivShareVideo;
    @BindView(R.id.ivAttentionVideo)
    ImageView ivAttentionVideo;
    /**
     * Last follow state confirmed by the server; it starts false, so a click before
     * attentionStatus answers sends addAttention.
     */
    boolean hasAttention = false;

    /**
     * The video and title-bar layouts each have their own avatar, back, share and follow controls,
     * and both controls of a pair fall into the same case, so behaviour does not depend on which
     * layout is visible.
     */
    @OnClick({R.id.iv_back, R.id.avatarVideo, R.id.iv_back_video, R.id.tvAttention, R.id.ivAttentionVideo, R.id.ivShare, R.id.ivShareVideo, R.id.avatar})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.avatarVideo:
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", movement.getUserId().longValue());
                break;
            case R.id.ivAttentionVideo:
            case R.id.tvAttention:
                // The request is chosen from the cached flag, not the label: true sends
                // cancelAttention and on success stores false, false sends addAttention and stores
                // true; nothing on screen changes until the server reports success.
                if (hasAttention) {
                    HttpModelUtil.getInstance().cancelAttention(movement.getUserId(), OnlyVisitEnum.NO.getCode(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            freshAttentionStatus(false);
                        }

                        @Override
                        public boolean onFailed(int err, String msg) {
                            // Failure leaves hasAttention untouched, so the next tap sends the
                            // same request again.
                            return super.onFailed(err, msg);
                        }

                        @Override
                        public void retry() {
                            // Re-sends the same request with this same callback, so a successful
                            // retry still runs the onSuccess above.
                            HttpModelUtil.getInstance().cancelAttention(movement.getUserId(), OnlyVisitEnum.NO.getCode(), this);
                        }
                    });
                } else {
                    HttpModelUtil.getInstance().addAttention(movement.getUserId(), OnlyVisitEnum.NO.getCode(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            freshAttentionStatus(true);
                        }

                        @Override
                        public boolean onFailed(int err, String msg) {
                            return super.onFailed(err, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().addAttention(movement.getUserId(), OnlyVisitEnum.NO.getCode(), this);
                        }
                    });
                }
                break;
            case R.id.ivShare:
            case R.id.ivShareVideo:
                // The share image is videoThumb when it is not empty, otherwise the converted pics
                // value; the link comes from the share entry in the runtime system config, and the
                // title and text come from the movement.
                ShareUtil.showShareBoard(this, StringUtil.empty(movement.getVideoThumb()) ? AvatarConvertUtil.convert(movement.getPics()) : movement.getVideoThumb(), RuntimeData.getInstance().getSystemConfigClient().getShareEntry().getLinkUrl(), movement.getTitle(), movement.getContent(), null);
                break;
            case R.id.iv_back:
            case R.id.iv_back_video:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void initView() {
        movement = (Movement) getIntent().getExtras().getSerializable("movement");
        // A non-empty video selects the overlay layout: clTitle is hidden and the five overlay
        // views are shown, and the else branch does the reverse. Each branch loads avatar and
        // nickname only into the views of the layout it shows.
        if (!StringUtil.empty(movement.getVideo())) {
            clTitle.setVisibility(View.GONE);
            nicknameVideo.setVisibility(View.VISIBLE);
            avatarVideo.setVisibility(View.VISIBLE);
            ivBackVideo.setVisibility(View.VISIBLE);
            ivShareVideo.setVisibility(View.VISIBLE);
            ivAttentionVideo.setVisibility(View.VISIBLE);
            StatusBarUtil.setStatusBarColor(this, Color.BLACK);
            avatarVideo.setUrl(AvatarConvertUtil.convert(movement.getUserAvatar())).load();
            nicknameVideo.setText(movement.getUserNickName());
        } else {
            nicknameVideo.setVisibility(View.GONE);
            avatarVideo.setVisibility(View.GONE);
            ivAttentionVideo.setVisibility(View.GONE);
            ivBackVideo.setVisibility(View.GONE);
            ivShareVideo.setVisibility(View.GONE);
            clTitle.setVisibility(View.VISIBLE);
            avatar.setUrl(AvatarConvertUtil.convert(movement.getUserAvatar())).load();
            nickname.setText(movement.getUserNickName());
        }
        // Looking up frame_content first avoids adding a duplicate; commitNowAllowingStateLoss
        // adds the fragment synchronously, even after state has been saved.
        fragment = (FragmentMovementDetail) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (fragment == null) {
            fragment = FragmentMovementDetail.newInstance(movement);
            getSupportFragmentManager().beginTransaction().add(R.id.frame_content, fragment, fragment.getTag()).commitNowAllowingStateLoss();
        }
        HttpModelUtil.getInstance().attentionStatus(movement.getUserId(), new ResponseCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // The server reports follow state as an integer; only 1 counts as followed, and
                // any other value, such as 0, shows the unfollowed state.
                if (1 == data) {
                    freshAttentionStatus(true);
                } else {
                    freshAttentionStatus(false);
                }
            }

            @Override
            public boolean onFailed(int err, String msg) {
                return super.onFailed(err, msg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().attentionStatus(movement.getUserId(), this);
            }
        });
    }

    /**
     * Writes hasAttention and updates both follow controls, whichever layout is visible. The
     * tvAttention check skips callbacks that arrive after unbind has nulled the bound views,
     * leaving the flag unchanged too. For example, true gives the followed text in gray with the
     * gray stroke background and selects ivAttentionVideo, while false gives primary yellow with
     * the primary stroke background and deselects it.
     */
    private void freshAttentionStatus(boolean attention) {
        if (tvAttention != null) {
            hasAttention = attention;
            if (attention) {
                tvAttention.setText("已关注");
                tvAttention.setTextColor(getResources().getColor(R.color.gray));
                tvAttention.setBackgroundResource(R.drawable.gray_color_big_conner_stoke_background);
                ivAttentionVideo.setSelected(true);
            } else {
                tvAttention.setText("关注");
                tvAttention.setTextColor(getResources().getColor(R.color.primary_yellow));
                tvAttention.setBackgroundResource(R.drawable.primary_color_big_conner_stoke_background);
                ivAttentionVideo.setSelected(false);
            }
        }

    }

    /**
     * This layout holds both sets of controls and the frame_content container that the bindings
     * and the fragment transaction look up.
     */
    @Override
    public int onBindLayout() {
        return R.layout.activity_movement_detail;
    }

}
