/*
 * Shows one published invitation and the actions on it, driven by presenter callbacks. initData
 * takes publishContentId from the intent and asks the presenter for the content.
 * getPublishContentByIdSuccess stores it, fills the photo pager, requirement lines, red packet,
 * contact flags and publisher card, and asks for follow status when logged in. Every click except
 * back is ignored until that content is stored, since each one reads it. Follow state lives in
 * isHasAttention: the status, add and cancel callbacks write it, and the follow button reads it to
 * choose between add and cancel.
 */
package com.lanveza.meet.ui.activity.interest;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.DialogEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.AntiShakeUtils;
import com.lanveza.meet.common.util.AvatarConvertUtil;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.common.widget.CustomViewPager;
import com.lanveza.meet.contract.ActivityInterestDetailContract;
import com.lanveza.meet.enums.OnlyVisitEnum;
import com.lanveza.meet.presenter.ActivityInterestDetailPresenter;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.sdk.umeng.share.ShareUtil;
import com.lanveza.meet.ui.activity.BigImageActivity;
import com.lanveza.meet.ui.activity.PersonalDetailActivity;
import com.lanveza.meet.ui.activity.ReportActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.InterceptUtil;
import com.lanveza.meet.util.ToChatActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 见面邀约详情：按 publishContentId 加载一条发布内容，显示发布者、要求与红包，可关注、私聊、举报、分享和报名。
 */
public class InterestDetailActivity extends BaseActivity<ActivityInterestDetailPresenter> implements ActivityInterestDetailContract.View {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.tv_need_vip_or_cert)
    TextView tvNeedVipOrCert;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.iv_attention)
    TextView ivAttention;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.iv_red_packet)
    ImageView ivRedPacket;
    @BindView(R.id.tv_welcome_gift)
    TextView tvWelcomeGift;
    @BindView(R.id.tv_welcome_gift_count)
    TextView tvWelcomeGiftCount;
    @BindView(R.id.cl_red_packet)
    ConstraintLayout clRedPacket;
    @BindView(R.id.tv_love_limit)
    TextView tvLoveLimit;
    @BindView(R.id.cl_love_limit)
    ConstraintLayout clLoveLimit;
    @BindView(R.id.tv_has_mobile)
    TextView tvHasMobile;
    @BindView(R.id.tv_has_wx)
    TextView tvHasWx;
    @BindView(R.id.tv_has_qq)
    TextView tvHasQq;
    @BindView(R.id.avatar)
    AsyncImageView avatar;

    /**
     * Zero means the intent had no id; nothing is then loaded, so only the back arrow does
     * anything.
     */
    private long publishContentId;
    /**
     * Null until getPublishContentByIdSuccess runs; onViewClicked returns early while it is null.
     */
    private PublishContent publishContent;
    /**
     * 0 means not following and 1 means following; it starts at 0, so a tap before the status
     * arrives asks to follow.
     */
    private int isHasAttention = 0;
    /**
     * Filled only from the content's photos JSON, and shown by the pager.
     */
    ArrayList<String> listPics = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_interest_detail;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("邀约详情");
    }

    @Override
    public void initData() {
        // getLongExtra falls back to 0 when the extra is absent, which is why 0 is treated as no
        // id.
        publishContentId = getIntent().getLongExtra("publishContentId", 0);
        if (publishContentId != 0) {
            mPresenter.getPublishContentById(publishContentId);
        }
    }

    @OnClick({R.id.iv_attention, R.id.tv_welcome_gift_count, R.id.iv_back, R.id.iv_share, R.id.reward, R.id.cl_user_info, R.id.iv_report, R.id.ic_report, R.id.iv_chat, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The shake check runs before the back test, so a rejected tap on back does not finish the
        // activity either.
        if (AntiShakeUtils.isInvalidClick(view))
            return;
        // Back is handled before the null check, so the user can leave while the content is
        // loading or after a failed load.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // Everything else needs the loaded content.
        if (publishContent == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_share:
                // The user id goes in as a string, and the avatar URL is derived from the photos
                // string by AvatarConvertUtil.
                ShareUtil.showShareUserDetailBoard(this, RuntimeData.getInstance().getSystemConfigClient().getShareEntry(),
                        publishContent.getUserId() + "", AvatarConvertUtil.convert(publishContent.getPhotos()), null);
                break;
            case R.id.cl_user_info:
                // Opening the profile needs no login, unlike report, follow, chat and sign-up
                // below.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", publishContent.getUserId());
                break;
            case R.id.iv_report:
            case R.id.ic_report:
                // Each guarded action runs only when LoginIntercept returns true.
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(ReportActivity.class, "userId", publishContent.getUserId());
                }
                break;
            case R.id.iv_attention:
                if (InterceptUtil.LoginIntercept(true)) {
                    // isHasAttention picks the call: exactly 0 follows, and any other value
                    // unfollows.
                    if (isHasAttention == 0) {
                        mPresenter.addAttention(publishContent.getUserId(), OnlyVisitEnum.NO.getCode());
                    } else {
                        mPresenter.cancelAttention(publishContent.getUserId(), OnlyVisitEnum.NO.getCode());
                    }
                }
                break;
            case R.id.iv_chat:
                if (InterceptUtil.LoginIntercept(true)) {
                    // Chat opens directly when the local payment intercept is off; when it is on,
                    // PayMentUserIntercept must also pass, and it is only called in that case.
                    if (!RuntimeData.getInstance().isOpenLocalPaymentIntercept() || InterceptUtil.PayMentUserIntercept(true)) {
                        ToChatActivityUtil.goWithInfo(
                                this,
                                publishContent.getUserId() + "",
                                publishContent.getNickname(),
                                AvatarConvertUtil.convert(publishContent.getPhotos()));
                    }
                }
                break;
            case R.id.tv_submit:
                if (InterceptUtil.LoginIntercept(true)) {
                    // Sign-up sends the id read from the intent, the same one used to load the
                    // content.
                    mPresenter.signUp(publishContentId);
                }
                break;
        }
    }

    @Override
    public void getPublishContentByIdSuccess(PublishContent publishContent) {
        this.publishContent = publishContent;

        // Photos arrive as a JSON array string; a null parse result leaves listPics as it was, and
        // the pager then gets that list.
        List<String> photoList = JsonUtil.fromJson(publishContent.getPhotos(), new TypeToken<List<String>>() {
        }.getType());
        if (photoList != null) {
            listPics.addAll(photoList);
        }
        mViewPager.setDotLocation(false);
        mViewPager.setImgUrls(listPics);
        mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener() {
            @Override
            public void onPagerClick(String url, int position) {
                // Guards against an empty list, as when the photos string held no URLs.
                if (listPics.size() > 0) {
                    // The whole list goes under ImageUrl and the tapped index under position, so
                    // the big-image screen opens on the tapped photo.
                    MeetUtils.startActivity(new Intent(InterestDetailActivity.this, BigImageActivity.class).putExtra("ImageUrl", listPics).putExtra("position", position));
                }
            }

            // Video taps are ignored; the pager is given image URLs only.
            @Override
            public void onPagerVideoClick(String url, int position) {
            }
        });

        tvLabel.setText(publishContent.getContent());
        // Exactly 100 drops the suffix: a limit of 100 shows (100分), while 80 shows (80分以上).
        if (publishContent.getCreditScoreLimit() == 100) {
            tvScope.setText("(" + publishContent.getCreditScoreLimit() + "分)");
        } else {
            tvScope.setText("(" + publishContent.getCreditScoreLimit() + "分以上)");
        }

        // Only SKILLED and INTEREST change the layout; other types leave both sections and the
        // requirement text as the layout defines them.
        switch (PublishContentTypeEnum.getByCode(publishContent.getType())) {
            case SKILLED:
                clLoveLimit.setVisibility(View.VISIBLE);
                clRedPacket.setVisibility(View.GONE);
                // The requirement line shows the VIP grade's description with 以上 appended, and the
                // love-value limit is shown in its own row.
                tvNeedVipOrCert.setText(VipGradeEnum.getByCode(publishContent.getVipLimit()).getDesc() + "以上");
                tvLoveLimit.setText("需要好感度 " + publishContent.getLoveValueLimit() + " ℃");
                break;
            case INTEREST:
                clLoveLimit.setVisibility(View.GONE);
                clRedPacket.setVisibility(View.VISIBLE);
                // Any non-zero certificateLimit counts as requiring real-name verification.
                tvNeedVipOrCert.setText(publishContent.getCertificateLimit() != 0 ? "需要实名" : "不需要实名");
                // 如果欢迎红包每份金额为0，则无红包
                if (publishContent.getWelcomeGiftAmountEach() == 0) {
                    ivRedPacket.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet_no));
                    tvWelcomeGift.setTextColor(Color.parseColor("#999999"));
                    tvWelcomeGift.setText("无红包");
                    tvWelcomeGiftCount.setVisibility(View.GONE);
                } else {
                    // For example, 10 per share with 3 left shows 红包10麦粒/份 and 剩余3份, and the count
                    // label is made visible again.
                    ivRedPacket.setImageDrawable(getResources().getDrawable(R.drawable.ic_red_packet));
                    tvWelcomeGift.setTextColor(Color.parseColor("#EE0000"));
                    tvWelcomeGift.setText("红包" + publishContent.getWelcomeGiftAmountEach() + "麦粒/份");
                    tvWelcomeGiftCount.setText("剩余" + publishContent.getWelcomeGiftRemainderCount() + "份");
                    tvWelcomeGiftCount.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }

        // Only whether each contact was left is shown, never the value itself.
        tvHasMobile.setText(StringUtil.empty(publishContent.getMobile()) ? "手机 未留" : "手机 已留");
        tvHasWx.setText(StringUtil.empty(publishContent.getWxAccount()) ? "微信 未留" : "微信 已留");
        tvHasQq.setText(StringUtil.empty(publishContent.getQqAccount()) ? "QQ 未留" : "QQ 已留");

        avatar.setUrl(AvatarConvertUtil.convert(publishContent.getPhotos())).load();
        tvNick.setText(publishContent.getNickname());
        tvProfession.setText(publishContent.getProfession());
        // Distance is measured from the viewer's stored location in RuntimeData to the coordinates
        // saved with the content.
        tvDistance.setText(DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                RuntimeData.getInstance().getLocationInfo().getLongitude(),
                publishContent.getLatitude(), publishContent.getLongitude()));
        // An empty birthday skips the age, leaving tvAge with the layout's text, while its sex
        // background and icon are still set below.
        if (!TextUtils.isEmpty(publishContent.getBirthday())) {
            tvAge.setText(DateUtil.getAge(publishContent.getBirthday()));
        }
        // Boys show their VIP grade, girls their real-name status, as in the list rows.
        switch (GenderEnum.getByValue(publishContent.getGender())) {
            // The braces scope drawableAge to each case, so both branches can use the same name.
            case BOY: {
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable drawableAge = getResources().getDrawable(R.drawable.ic_sex_man_white);
                // setCompoundDrawables draws with the bounds already on the drawable, so without
                // setBounds the icon would have zero size.
                drawableAge.setBounds(0, 0, drawableAge.getMinimumWidth(), drawableAge.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAge, null, null, null);
                VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(publishContent.getVipGrade());
                // The three gold grades share one style and the three diamond grades another; each
                // shows its own description.
                switch (vipGradeEnum) {
                    case NOT_VIP:
                        tvAuth.setTextColor(Color.parseColor("#999999"));
                        tvAuth.setBackgroundResource(R.drawable.ic_interest_vip_no);
                        tvAuth.setText("普通");
                        break;
                    case GOLD_1:
                    case GOLD_2:
                    case GOLD_3:
                        tvAuth.setTextColor(Color.parseColor("#FFFFFF"));
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_gold);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;
                    case DIAMOND_1:
                    case DIAMOND_2:
                    case DIAMOND_3:
                        tvAuth.setTextColor(Color.parseColor("#F8C677"));
                        tvAuth.setBackgroundResource(R.mipmap.ic_interest_bac_vip_diamond);
                        tvAuth.setText(vipGradeEnum.getDesc());
                        break;
                    default:
                        break;
                }
                break;
            }
            case GIRL: {
                tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable drawableAge = getResources().getDrawable(R.drawable.ic_sex_woman_white);
                drawableAge.setBounds(0, 0, drawableAge.getMinimumWidth(), drawableAge.getMinimumHeight());
                tvAge.setCompoundDrawables(drawableAge, null, null, null);
                // Only girls change tvAuth's visibility; for boys it stays as the layout sets it.
                if (CertTypeEnum.getByCode(publishContent.getHasCertificate()) == CertTypeEnum.NOT) {
                    tvAuth.setVisibility(View.GONE);
                } else {
                    tvAuth.setVisibility(View.VISIBLE);
                    tvAuth.setTextColor(Color.parseColor("#FFFFFF"));
                    tvAuth.setBackgroundResource(R.mipmap.ic_bac_auth);
                    tvAuth.setText("已实名");
                }
                break;
            }
            default:
                break;
        }

        // Follow status depends on who is viewing, so it is asked for only when logged in.
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getAttentionStatus(publishContent.getUserId());
        }
    }

    @Override
    public void addAttentionSuccess(String response) {
        // The server's response text is appended to the fixed toast prefix.
        ToastUtil.toastShortMessage("添加关注" + response);
        // Local state flips without reloading, so the next tap on the button unfollows.
        isHasAttention = 1;
        ivAttention.setSelected(true);
        ivAttention.setText("已关注");
    }

    @Override
    public void cancelAttentionSuccess(String response) {
        ToastUtil.toastShortMessage("取消关注" + response);
        // Reset to 0, so the next tap follows again.
        isHasAttention = 0;
        ivAttention.setSelected(false);
        ivAttention.setText("关注");
    }

    @Override
    public void getAttentionStatusSuccess(Integer response) {
        // 1 means already following.
        isHasAttention = response;
        // Any value other than 1 shows the unfollowed look, while the button follows only when the
        // stored value is exactly 0.
        ivAttention.setSelected(isHasAttention == 1);
        ivAttention.setText(isHasAttention == 1 ? "已关注" : "关注");
    }

    /**
     * The model already shows the server's message.
     */
    @Override
    public void signUpSuccess(SignUp response) {
    }

    /**
     * Only the two sign-up codes get special handling; every other failure code just toasts the
     * server message.
     */
    @Override
    public void apiFailure(int code, String message) {
        // Sign-up refusals lead to where the user can meet the requirement, as on the profile page.
        if (code == ResponseExceptionEnum.SIGN_UP_VIP_NOT_FIT.getCode()) {
            // The dialog opens on the top activity from RuntimeData; confirm opens
            // VIPRechargeActivity and cancel does nothing.
            CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "会员太低啦~",
                    "一般要求越高的女生质量也越高哟，去升一下会员吧！",
                    "遗憾错过",
                    "升给她看",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
        } else if (code == ResponseExceptionEnum.SIGN_UP_CERTIFICATE_NOT_FIT.getCode()) {
            // The certificate refusal shows the server message and then the AUTH dialog.
            ToastUtil.toastShortMessage(message);
            DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
        } else {
            ToastUtil.toastShortMessage(message);
        }
    }
}
