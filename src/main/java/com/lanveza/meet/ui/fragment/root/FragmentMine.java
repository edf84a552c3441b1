/*
 * Renders the personal tab for the current user: profile header, balance cards, a membership or
 * verification banner and an optional online-time row, and routes taps to the matching screens.
 * refreView is the one rendering path. initView calls it with the cached user from RuntimeData,
 * and the user-info and login-status bus events call it again with the user they carry. When the
 * login check fails, it resets every profile widget to a logged-out look. Otherwise gender picks
 * setGirlUI or setBoyUI to style the banner. Views are injected by ButterKnife from the layout
 * returned by onBindLayout, so the handlers assume that layout holds every bound id.
 */
package com.lanveza.meet.ui.fragment.root;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseFragment;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.event.UserLoginStatusChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CardViewPager;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.UnreadContactUsMessageUtil;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.sdk.umeng.statistic.enums.PageName;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserAction;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActionEvent;
import com.lanveza.meet.ui.activity.FeedbackActivity;
import com.lanveza.meet.ui.activity.InvitationActivity;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.activity.mine.MineBalanceActivity;
import com.lanveza.meet.ui.activity.mine.MineContactUsActivity;
import com.lanveza.meet.ui.activity.mine.MineCreditActivity;
import com.lanveza.meet.ui.activity.mine.MineEditPersonalActivity;
import com.lanveza.meet.ui.activity.mine.MineGirlAuthActivity;
import com.lanveza.meet.ui.activity.mine.MineSettingActivity;
import com.lanveza.meet.ui.activity.mine.MineWithdrawActivity;
import com.lanveza.meet.util.HeartJumpUtil;
import com.lanveza.meet.util.HttpModelUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToWebViewActivityUtil;
import com.lanveza.meet.util.UserActionEventUploadUtils;

/**
 * Works without a presenter, since useMVP returns false. It reads state from the RuntimeData
 * singleton and calls HttpModelUtil directly for network requests.
 */
public class FragmentMine extends BaseFragment {
    @BindView(R.id.cl_setting)
    ConstraintLayout clSetting;
    /**
     * Holds two balance cards whose amounts are set by initCardView in refreView. The pager click
     * listener in initView maps page 0 to the balance screen and every other page to withdrawal.
     */
    @BindView(R.id.viewpager)
    CardViewPager viewPager;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_head)
    AsyncImageView ivHead;
    @BindView(R.id.iv_girl_scope)
    ImageView ivGirlScope;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_credit_score)
    TextView tvCreditScore;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Badge that shows the verification state for girls or the VIP grade description for boys. It
     * is also a click target, handled like tv_go_vip_or_auth.
     */
    @BindView(R.id.tv_sex_is_vip_or_auth)
    TextView tvSexIsVipOrAuth;
    @BindView(R.id.tv_sex_content)
    TextView tvSexContent;
    @BindView(R.id.cl_vip)
    ConstraintLayout clVip;
    @BindView(R.id.iv_sex_vip_or_auth_level)
    ImageView ivSexVipOrAuthLevel;
    @BindView(R.id.iv_sex_vip_or_auth_type)
    ImageView ivSexVipOrAuthType;
    @BindView(R.id.tv_go_vip_or_auth)
    TextView tvGoVipOrAuth;
    /**
     * Badge for unread contact-us messages. It is shown or hidden only by
     * onContactUsUnreadMessageCount.
     */
    @BindView(R.id.contact_us_unread_count)
    TextView contactUsUnreadCount;
    /**
     * Visible only for users bound to customer service. Its text is the msg field of the
     * today-online response.
     */
    @BindView(R.id.online_time)
    TextView onlineTime;
    @BindView(R.id.fresh_online_time)
    TextView freshOnlineTime;

    /**
     * Delivered on the thread that posts the event instead of being forced to main. An event with
     * a null UserInfo is ignored, so the current display stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG,"userinfo == " + event.toString());
        if (event.getUserInfo() != null) {
            refreView(event.getUserInfo());
        }
    }

    /**
     * Calls the system-config getter and discards the result. The share action later reads the
     * same getter and skips sharing when it returns null.
     */
    @Override
    public void initData() {
        RuntimeData.getInstance().getSystemConfigClient();
    }

    @Override
    public void initView() {
        // Fills the screen from the cached user before any bus event arrives.
        refreView(RuntimeData.getInstance().getUserInfo());
        // Each card tap must pass the login check first. Position 0 opens the balance screen, and
        // any other position opens withdrawal.
        viewPager.setOnPagerClickListener(position -> {
           if (!InterceptUtil.LoginIntercept(true)) {
               return;
           }
           if (position != 0) {
               MeetUtils.startActivity(MineWithdrawActivity.class);
           } else {
               MeetUtils.startActivity(MineBalanceActivity.class);
           }
        });
        // Asks for a fresh contact-us unread count, passing 0L. The badge itself changes only when
        // a count is posted under CONTACT_US_UNREAD_MESSAGE_COUNT.
        UnreadContactUsMessageUtil.freshUnreadCount(0L);
    }
    /**
     * Runs on the main thread and passes the event's user straight to refreView without a null
     * check. When the login check fails, refreView resets the view before it ever reads that user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        refreView(event.getUserInfo());
    }

    /**
     * Any nonzero count is shown as plain text, and zero hides the badge. For example, a count of
     * 3 makes the badge visible with the text "3".
     */
    @Subscribe(code = Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, threadMode = ThreadMode.MAIN)
    public void onContactUsUnreadMessageCount(Integer integer) {
        if (!integer.equals(0)) {
            contactUsUnreadCount.setVisibility(View.VISIBLE);
            contactUsUnreadCount.setText(integer + "");
        } else {
            contactUsUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Has two branches. If LoginIntercept(false, activity) fails, every profile widget goes back
     * to its placeholder state and the method returns early. Otherwise the shared widgets are
     * shown and filled, and the banner styling is handed to the gender-specific method.
     */
    private void refreView(UserInfo info) {
        if (!InterceptUtil.LoginIntercept(false, getActivity())){
            // Zeroes both card amounts so no earlier user's balance stays on screen after logout.
            viewPager.initCardView(0f, 0f);
            ivHead.setImageDrawable(getResources().getDrawable(R.mipmap.pic_default));
            tvNickName.setText("点击登录");
            tvGoVipOrAuth.setVisibility(View.GONE);
            ivSex.setVisibility(View.INVISIBLE);
            ivGirlScope.setVisibility(View.INVISIBLE);
            tvCreditScore.setVisibility(View.INVISIBLE);
            tvEdit.setVisibility(View.INVISIBLE);
            tvSexIsVipOrAuth.setVisibility(View.INVISIBLE);
            clVip.setVisibility(View.GONE);
            onlineTime.setVisibility(View.GONE);
            freshOnlineTime.setVisibility(View.GONE);
            return;
        }
        tvGoVipOrAuth.setVisibility(View.VISIBLE);
        // The customer-service flag is read from RuntimeData's cached user, not from the info
        // argument. A value of 1 shows the online-time row and fetches its text with isManual
        // false, so no success toast appears.
        if (RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1) {
            onlineTime.setVisibility(View.VISIBLE);
            freshOnlineTime.setVisibility(View.VISIBLE);
            freshTodayOnlineInfo(false);
        } else {
            onlineTime.setVisibility(View.GONE);
            freshOnlineTime.setVisibility(View.GONE);
        }
        tvNickName.setText(info.getNickname());
        ivGirlScope.setVisibility(View.VISIBLE);
        tvCreditScore.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvSexIsVipOrAuth.setVisibility(View.VISIBLE);
        clVip.setVisibility(View.VISIBLE);
        tvCreditScore.setText("信用分·"+info.getCreditScore() + "分");
        // AvatarConvertUtil derives the avatar URL from the photo list, and the custom image view
        // then loads it asynchronously.
        String avatarUrl = AvatarConvertUtil.convert(info.getPhotos());
        ivHead.setUrl(avatarUrl).load();
        viewPager.initCardView(info.getBalance(),info.getCanWithdrawCashSum());
        // UNKNWON falls through to the girl styling, so users with an unknown gender see the
        // verification banner instead of the VIP one.
        switch (GenderEnum.getByValue(info.getGender())) {
            case UNKNWON:
            case GIRL:
                setGirlUI(info);
                break;
            case BOY:
                setBoyUI(info);
                break;
        }
    }

    /**
     * One handler serves all the listed ids. The head, nickname, credit and contact-us actions
     * require LoginIntercept(true) and return early if it fails. Settings, edit, feedback,
     * introduction, invitation, redeem code and share open without that check.
     */
    @OnClick({R.id.cl_contact_us, R.id.iv_head, R.id.iv_setting, R.id.tv_edit, R.id.tv_nick_name,
            R.id.cl_invitation_code, R.id.cl_feedback, R.id.cl_introduce,
            R.id.cl_setting, R.id.tv_sex_is_vip_or_auth, R.id.tv_go_vip_or_auth,
            R.id.cl_credit, R.id.cl_invitation, R.id.cl_share, R.id.cl_vip,
            R.id.fresh_online_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId",
                        RuntimeData.getInstance().getUserInfo().getId().longValue());
                break;
            // Only the login check runs here; a tap from a logged-in user has no further effect.
            case R.id.tv_nick_name:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                break;
            case R.id.iv_setting:
            case R.id.cl_setting:
                MeetUtils.startActivity(MineSettingActivity.class);
                break;
            case R.id.tv_edit:
                MeetUtils.startActivity(MineEditPersonalActivity.class);
                break;
            case R.id.cl_credit:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(MineCreditActivity.class);
                break;
            // The target depends on gender: GIRL opens verification, and every other value,
            // UNKNWON included, opens VIP recharge. This differs from refreView, which styles
            // UNKNWON like GIRL.
            case R.id.tv_sex_is_vip_or_auth:
            case R.id.tv_go_vip_or_auth:
                if (GenderEnum.GIRL == GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender())) {
                    MeetUtils.startActivity(MineGirlAuthActivity.class);
                } else {
                    MeetUtils.startActivity(VIPRechargeActivity.class);
                }
                break;
            case R.id.cl_contact_us:
                // The click is reported before the login check, so it is recorded even when the
                // user is not logged in.
                UserActionEventUploadUtils.userActionUpload(UserActionEvent.builder().action(UserAction.CLICK_CONSTACT).pageName(PageName.CONTACT_US).build());
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // Opens the contact screen only after a second gate, the payment-user check, also
                // passes.
                if (InterceptUtil.PayMentUserIntercept(true)) {
                    MeetUtils.startActivity(MineContactUsActivity.class);
                }
                break;
            case R.id.cl_feedback:
                MeetUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.cl_introduce:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_INTRODUCT);
                break;
            case R.id.cl_invitation_code:
                // Empty input gets a toast and no request is sent. Otherwise the code is
                // submitted: success toasts the server's message, and failure toasts the error and
                // then defers to the base callback's result. retry resends the same code with this
                // same callback.
                CommonDialogUtil.InputDialog(RuntimeData.getInstance().getTopActivity(), "输入兑换码", new CommonDialogUtil.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (StringUtil.empty(content)) {
                            ToastUtil.toastShortMessage("兑换码不能为空~");
                            return;
                        }
                        HttpModelUtil.getInstance().invitationExchange(content, new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.toastLongMessage(s);
                            }

                            @Override
                            public boolean onFailed(int errorCode, String errorMsg) {
                                ToastUtil.toastShortMessage(errorMsg);
                                return super.onFailed(errorCode, errorMsg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().invitationExchange(content, this);
                            }
                        });
                    }

                });
                break;
            // A girl with a certificate code of 0 is sent to verification first. Certified girls,
            // and users of any other gender, go to the invitation screen.
            case R.id.cl_vip:
                if (GenderEnum.GIRL == GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender())) {
                    if (RuntimeData.getInstance().getUserInfo().getHasCertificate() != 0) {
                        MeetUtils.startActivity(InvitationActivity.class);
                    } else {
                        MeetUtils.startActivity(MineGirlAuthActivity.class);
                    }
                } else {
                    MeetUtils.startActivity(InvitationActivity.class);
                }
                break;
            // A manual refresh passes true, so a successful fetch shows a confirmation toast. It
            // also asks HeartJumpUtil to check whether its task is running.
            case R.id.fresh_online_time:
                freshTodayOnlineInfo(true);
                HeartJumpUtil.getInstance().checkIsRuning();
                break;
            case R.id.cl_invitation:
                MeetUtils.startActivity(InvitationActivity.class);
                break;
            case R.id.cl_share:
                // The share board opens only when system config is available, and it takes its
                // share entry from that config.
                if (RuntimeData.getInstance().getSystemConfigClient() != null) {
                    ShareUtil.showShareBoard(getActivity(),
                            RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Package-private. It puts the response's msg into the online-time text. isManual controls
     * only the success toast; failures toast the error message whether or not the refresh was
     * manual. retry reissues the request with this same callback.
     */
    void freshTodayOnlineInfo(boolean isManual) {
        HttpModelUtil.getInstance().getTodayOnlineData(new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onlineTime.setText(baseResponse.getMsg());
                if (isManual) {
                    ToastUtil.toastShortMessage("刷新成功！");
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                ToastUtil.toastShortMessage(errorMsg);
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getTodayOnlineData(this);
            }
        });
    }

    /**
     * Styles the banner by certificate type. NOT shows the "verify" call to action in gray
     * styling. NORMAL, FAST and ADMIN hide that call and replace the auth background set on entry
     * with the VIP background. Any other code keeps the entry styling.
     */
    private void setGirlUI(UserInfo info) {
        ivSex.setVisibility(View.VISIBLE);
        ivSex.setImageResource(R.drawable.ic_sex_woman);
        clVip.setVisibility(View.VISIBLE);
        clVip.setBackgroundResource(R.mipmap.ic_mine_bac_auth);
        switch (CertTypeEnum.getByCode(info.getHasCertificate())) {
            case NOT:
                tvGoVipOrAuth.setVisibility(View.VISIBLE);
                tvGoVipOrAuth.setText("去实名");
                tvSexIsVipOrAuth.setText("未实名");
                tvSexIsVipOrAuth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_no);
                tvSexIsVipOrAuth.setTextColor(Color.parseColor("#999999"));
                // setCompoundDrawables does not size the drawable itself, so the bounds are set to
                // its minimum width and height before it is attached on the left.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_auth_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSexIsVipOrAuth.setCompoundDrawables(drawable, null, null, null);
                tvSexContent.setText("申请实名认证，娱乐赚钱双收！");
                ivSexVipOrAuthLevel.setVisibility(View.VISIBLE);
                ivSexVipOrAuthType.setVisibility(View.VISIBLE);
                ivSexVipOrAuthLevel.setImageResource(R.mipmap.ic_mine_sex_auth_level);
                ivSexVipOrAuthType.setImageResource(R.mipmap.ic_mine_sex_auth_type);
                break;
            case NORMAL:
            case FAST:
            case ADMIN:
                tvGoVipOrAuth.setVisibility(View.GONE);
                tvSexIsVipOrAuth.setText("已实名");
                tvSexIsVipOrAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                tvSexIsVipOrAuth.setTextColor(Color.parseColor("#FFFFFF"));
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_auth_white);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSexIsVipOrAuth.setCompoundDrawables(drawable1, null, null, null);
                // Overrides the auth background set at the top of the method, so verified girls
                // get the same banner background as boys.
                clVip.setBackgroundResource(R.mipmap.ic_mine_bac_vip);
                ivSexVipOrAuthLevel.setImageResource(R.mipmap.ic_mine_sex_vip_level);
                ivSexVipOrAuthType.setImageResource(R.mipmap.ic_mine_sex_vip_type);
                tvSexContent.setText("推荐给闺蜜好友，获无限推广佣金！");
                break;
            default:
                break;
        }
    }

    /**
     * The badge text is the grade description for every grade. The switch changes only the badge
     * background, text color, icon and call-to-action visibility. Gold and diamond grades differ
     * only in background, color and icon.
     */
    private void setBoyUI(UserInfo info) {
        ivSex.setVisibility(View.VISIBLE);
        ivSex.setImageResource(R.drawable.ic_sex_man);
        tvSexIsVipOrAuth.setText(VipGradeEnum.getByCode(info.getVipGrade().intValue()).getDesc());
        clVip.setBackgroundResource(R.mipmap.ic_mine_bac_vip);
        ivSexVipOrAuthLevel.setImageResource(R.mipmap.ic_mine_sex_vip_level);
        ivSexVipOrAuthType.setImageResource(R.mipmap.ic_mine_sex_vip_type);
        tvSexContent.setText("推荐好友赠送会员，获无限推广佣金！");
        switch (VipGradeEnum.getByCode(info.getVipGrade())) {
            case NOT_VIP:
                tvGoVipOrAuth.setVisibility(View.VISIBLE);
                tvGoVipOrAuth.setText("成为会员");
                // refreView has already made clVip visible in the logged-in path, so only NOT_VIP
                // sets it again here.
                clVip.setVisibility(View.VISIBLE);
                tvSexIsVipOrAuth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_no);
                tvSexIsVipOrAuth.setTextColor(Color.parseColor("#999999"));
                Drawable drawable = getResources().getDrawable(R.drawable.ic_vip_gray);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvSexIsVipOrAuth.setCompoundDrawables(drawable, null, null, null);
                break;
            case GOLD_1:
            case GOLD_2:
            case GOLD_3:
                // Members get no call to action. The badge keeps the gray background used for
                // non-members but gets a gold text color and a gold icon.
                tvGoVipOrAuth.setVisibility(View.GONE);
                tvSexIsVipOrAuth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_no);
                tvSexIsVipOrAuth.setTextColor(Color.parseColor("#F7C677"));
                Drawable drawable1 = getResources().getDrawable(R.drawable.ic_vip_gold);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvSexIsVipOrAuth.setCompoundDrawables(drawable1, null, null, null);
                break;
            case DIAMOND_1:
            case DIAMOND_2:
            case DIAMOND_3:
                tvGoVipOrAuth.setVisibility(View.GONE);
                // Diamond grades get their own badge background and the plain VIP icon instead of
                // the gold one.
                tvSexIsVipOrAuth.setBackgroundResource(R.mipmap.ic_mine_bac_vip_diamond);
                tvSexIsVipOrAuth.setTextColor(Color.parseColor("#F8C677"));
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_vip);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvSexIsVipOrAuth.setCompoundDrawables(drawable2, null, null, null);

                break;
            default:
                break;
        }
    }

    /**
     * Supplies the layout that contains every id bound and clicked above.
     */
    @Override
    public int onBindLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Returning false tells BaseFragment that this fragment does not use the MVP setup.
     */
    @Override
    protected boolean useMVP() {
        return false;
    }

}
