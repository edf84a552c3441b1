/*
 * Shows the VIP purchase screen with a diamond tier and a gold tier, three price packages per
 * tier, a privilege carousel and the user's current expiry text, and starts a payment for the
 * chosen package. The tier flag picks which price list, which privilege list and which colours are
 * used, and changeVipBacStyle re-applies all of these whenever the tier changes. changeRecStyle
 * records the chosen package's id and amount, and dialogPay sends those values to the recharge
 * dialog. Event-bus handlers refresh the expiry text and the price lists when user info or system
 * config changes. Page entry, exit and payment outcomes are uploaded as statistics events that
 * carry the time spent on the page.
 */
package com.lanveza.meet.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanveza.meet.R;
import com.lanveza.meet.common.base.BaseActivity;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.event.SystemConfigChangeEvent;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.rxbus2.ThreadMode;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.MarqueeText;
import com.lanveza.meet.common.widget.VipPrivilegeBean;
import com.lanveza.meet.common.widget.VipViewPager;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.VipEvent;
import com.lanveza.meet.ui.adapter.AdapterVipPrvilege;
import com.lanveza.meet.util.RechargeVipDialog;
import com.lanveza.meet.util.ToWebViewActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP充值界面
 * VIP  充值实现逻辑
 */

public class VIPRechargeActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife in onCreate; these fields are null until that bind has run.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_vip_diamod)
    TextView tvVipDiamod;
    @BindView(R.id.tv_vip_gold)
    TextView tvVipGold;
    @BindView(R.id.iv_vip_diamod)
    ImageView ivVipDiamod;
    @BindView(R.id.iv_vip_gold)
    ImageView ivVipGold;
    @BindView(R.id.viewpager)
    VipViewPager mViewPager;
    /**
     * One discount badge per package slot; changeRecStyle shows only the selected slot's badge.
     */
    @BindView(R.id.tv_discount0)
    TextView tvDiscount0;
    @BindView(R.id.tv_discount1)
    TextView tvDiscount1;
    @BindView(R.id.tv_discount2)
    TextView tvDiscount2;
    /**
     * Slot one shows three texts (duration, price label, description), and slots two and three
     * repeat the pattern; fillPriceData fills slot N from index N-1 of the active tier's list.
     */
    @BindView(R.id.tv_recharge_one_time)
    TextView tvRechargeOneTime;
    @BindView(R.id.tv_recharge_one_pay_money)
    TextView tvRechargeOnePayMoney;
    @BindView(R.id.tv_recharge_one_money)
    TextView tvRechargeOneMoney;
    @BindView(R.id.tv_recharge_two_time)
    TextView tvRechargeTwoTime;
    @BindView(R.id.tv_recharge_two_pay_money)
    TextView tvRechargeTwoPayMoney;
    @BindView(R.id.tv_recharge_two_money)
    TextView tvRechargeTwoMoney;
    @BindView(R.id.tv_recharge_three_time)
    TextView tvRechargeThrTime;
    @BindView(R.id.tv_recharge_three_pay_money)
    TextView tvRechargeThrPayMoney;
    @BindView(R.id.tv_recharge_three_money)
    TextView tvRechargeThrMoney;
    /**
     * Clickable containers for the three package slots; their selected state switches their
     * selector backgrounds.
     */
    @BindView(R.id.ll_recharge_one)
    LinearLayout llRechargeOne;
    @BindView(R.id.ll_recharge_two)
    LinearLayout llRechargeTwo;
    @BindView(R.id.ll_recharge_three)
    LinearLayout llRechargeThree;
    /**
     * Tier flag: true means diamond and false means gold. Its initial value makes diamond the tier
     * shown when the page opens, and only the two tier tabs in onViewClicked change it.
     */
    private boolean IS_VIP_GRADE_DIAMOND = true;
    /**
     * Agreement checkbox; its selected state mirrors the flag stored in SpConfig.
     */
    @BindView(R.id.iv_argument_select)
    ImageView ivArgumentSelect;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.tv_vip_expire)
    TextView tvVipExpire;
    @BindView(R.id.cl_bac)
    ConstraintLayout clBac;
    @BindView(R.id.vip_tips)
    MarqueeText vipTips;
    /**
     * Privilege entries for the carousel, one list per tier, filled in initData.
     */
    private List<VipPrivilegeBean> goldDatas = new ArrayList<>();
    private List<VipPrivilegeBean> diamodsDatas = new ArrayList<>();
    /**
     * Expiry text from the latest UserInfo; an empty value means no membership was ever bought.
     */
    private String vipExpireTime;
    private AdapterVipPrvilege adapter;
    @BindView(R.id.cl_prvilege)
    ConstraintLayout clPrvilegeBac;
    @BindView(R.id.tv_vip_prvilege)
    TextView tvVipPrvilege;
    private LinearLayoutManager layout;
    /**
     * Package lists for each tier. They are taken from RuntimeData in initData and replaced when a
     * config event arrives. Every index lookup assumes at least three entries, and fewer entries
     * throw IndexOutOfBoundsException.
     */
    private List<ChargeListBean.DiamondBean> chargeVipDiamodList;
    private List<ChargeListBean.GoldBean> chargeVipGoldList;
    /**
     * Id and amount of the chosen package. Only changeRecStyle sets them, and dialogPay reads
     * them.
     */
    private int mCurrentSelectId;
    private double mCurrentSelectIdAmount;
    /**
     * Time the page was entered, in epoch milliseconds; every statistics event reports now minus
     * this value as its duration.
     */
    long comeInTime = 0;
    /**
     * Becomes true after a successful payment, so exit events sent afterwards report that a
     * purchase happened.
     */
    boolean isChargeVip = false;

    /**
     * Layout inflated for this screen.
     */
    @Override
    public int onBindLayout() {
        return R.layout.activity_vip;
    }

    /**
     * Returns false, so this screen has no presenter and drives its views directly.
     */
    @Override
    protected boolean useMVP() {
        return false;
    }

    /**
     * Builds the first state of the screen: it records the entry time, logs the entry event, binds
     * the carousel, fills the expiry text and then applies the current tier.
     */
    @Override
    public void initView() {
        comeInTime = System.currentTimeMillis();
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.COMEIN_PAGE).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).isChargeVip(isChargeVip).build());
        tvTopTitle.setText("会员");
        // Hands the carousel the list for the current tier; later tier switches go through
        // changeData instead.
        mViewPager.setDatas(IS_VIP_GRADE_DIAMOND ? diamodsDatas : goldDatas);
        mViewPager.setDotLocation(false);
        // Reads the cached user; a null UserInfo here would throw, because topVipInfoChange
        // dereferences it without a check.
        topVipInfoChange(RuntimeData.getInstance().getUserInfo());
        // Requires both package lists to be set already; initData assigns them.
        fillPriceData();
        // Also calls fillPriceData again and selects the middle package by default.
        changeVipBacStyle();
    }

    /**
     * 请求到系统数据后赋值
     */
    private void fillPriceData() {
        // Writes the texts of the three slots from the active tier's list. Only text and icons
        // change here; colours and selection are handled by changeVipBacStyle and changeRecStyle.
        if (IS_VIP_GRADE_DIAMOND) {
            tvVipPrvilege.setText("钻石会员权益");
            tvDiscount0.setText(chargeVipDiamodList.get(0).getDiscountInfo());
            tvDiscount1.setText(chargeVipDiamodList.get(1).getDiscountInfo());
            tvDiscount2.setText(chargeVipDiamodList.get(2).getDiscountInfo());
            tvRechargeOneTime.setText(chargeVipDiamodList.get(0).getAmountDescTop());
            tvRechargeTwoTime.setText(chargeVipDiamodList.get(1).getAmountDescTop());
            tvRechargeThrTime.setText(chargeVipDiamodList.get(2).getAmountDescTop());
            // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to the
            // minimum size first; without this the icon has zero size and does not show.
            Drawable drawableVipDiamond = getResources().getDrawable(R.drawable.selector_vip_diamod_icon_revert);
            drawableVipDiamond.setBounds(0, 0, drawableVipDiamond.getMinimumWidth(), drawableVipDiamond.getMinimumHeight());
            tvRechargeOneTime.setCompoundDrawables(drawableVipDiamond, null, null, null);
            // Each slot gets its own drawable instance, so each selector keeps its own state and
            // follows the selected state of its own TextView.
            Drawable drawableVipDiamond1 = getResources().getDrawable(R.drawable.selector_vip_diamod_icon_revert);
            drawableVipDiamond1.setBounds(0, 0, drawableVipDiamond1.getMinimumWidth(), drawableVipDiamond1.getMinimumHeight());
            tvRechargeTwoTime.setCompoundDrawables(drawableVipDiamond1, null, null, null);
            Drawable drawableVipDiamond2 = getResources().getDrawable(R.drawable.selector_vip_diamod_icon_revert);
            drawableVipDiamond2.setBounds(0, 0, drawableVipDiamond2.getMinimumWidth(), drawableVipDiamond2.getMinimumHeight());
            tvRechargeThrTime.setCompoundDrawables(drawableVipDiamond2, null, null, null);
            // Price label and description for each slot, in the same index order as the durations.
            tvRechargeOnePayMoney.setText(chargeVipDiamodList.get(0).getAmountLabel());
            tvRechargeTwoPayMoney.setText(chargeVipDiamodList.get(1).getAmountLabel());
            tvRechargeThrPayMoney.setText(chargeVipDiamodList.get(2).getAmountLabel());
            tvRechargeOneMoney.setText(chargeVipDiamodList.get(0).getAmountDesc());
            tvRechargeTwoMoney.setText(chargeVipDiamodList.get(1).getAmountDesc());
            tvRechargeThrMoney.setText(chargeVipDiamodList.get(2).getAmountDesc());
        } else {
            // Gold branch: the same layout steps as the diamond branch, using the gold list and
            // the gold icon selector.
            tvVipPrvilege.setText("黄金会员权益");
            tvDiscount0.setText(chargeVipGoldList.get(0).getDiscountInfo());
            tvDiscount1.setText(chargeVipGoldList.get(1).getDiscountInfo());
            tvDiscount2.setText(chargeVipGoldList.get(2).getDiscountInfo());
            tvRechargeOneTime.setText(chargeVipGoldList.get(0).getAmountDescTop());
            tvRechargeTwoTime.setText(chargeVipGoldList.get(1).getAmountDescTop());
            tvRechargeThrTime.setText(chargeVipGoldList.get(2).getAmountDescTop());
            Drawable drawableVipGold = getResources().getDrawable(R.drawable.selector_vip_gold_icon_revert);
            drawableVipGold.setBounds(0, 0, drawableVipGold.getMinimumWidth(), drawableVipGold.getMinimumHeight());
            tvRechargeOneTime.setCompoundDrawables(drawableVipGold, null, null, null);
            Drawable drawableVipGold1 = getResources().getDrawable(R.drawable.selector_vip_gold_icon_revert);
            drawableVipGold1.setBounds(0, 0, drawableVipGold1.getMinimumWidth(), drawableVipGold1.getMinimumHeight());
            tvRechargeTwoTime.setCompoundDrawables(drawableVipGold1, null, null, null);
            Drawable drawableVipGold2 = getResources().getDrawable(R.drawable.selector_vip_gold_icon_revert);
            drawableVipGold2.setBounds(0, 0, drawableVipGold2.getMinimumWidth(), drawableVipGold2.getMinimumHeight());
            tvRechargeThrTime.setCompoundDrawables(drawableVipGold2, null, null, null);
            tvRechargeOnePayMoney.setText(chargeVipGoldList.get(0).getAmountLabel());
            tvRechargeTwoPayMoney.setText(chargeVipGoldList.get(1).getAmountLabel());
            tvRechargeThrPayMoney.setText(chargeVipGoldList.get(2).getAmountLabel());
            tvRechargeOneMoney.setText(chargeVipGoldList.get(0).getAmountDesc());
            tvRechargeTwoMoney.setText(chargeVipGoldList.get(1).getAmountDesc());
            tvRechargeThrMoney.setText(chargeVipGoldList.get(2).getAmountDesc());
        }
    }

    /**
     * vip充值成功后 更新顶部vip信息
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(final UserInfoChangeEvent event) {
        // Runs on the thread that posted the event, so the view update below relies on that thread
        // being able to touch views.
        LogUtil.d(TAG, "userinfo == " + event.toString());
        // Events without user info are ignored, which leaves the current expiry text unchanged.
        if (event.getUserInfo() != null) {
            topVipInfoChange(event.getUserInfo());
        }
    }

    /**
     * Chooses one of three messages from the grade and the expiry text. If the expiry is set and
     * the grade is not NOT_VIP, it names the tier and its end date. If the expiry is set and the
     * grade is NOT_VIP, it says the membership has ended. Every other case, including a VIP grade
     * with an empty expiry, says no membership was bought.
     */
    private void topVipInfoChange(UserInfo userInfo) {
        vipExpireTime = userInfo.getVipExpireTime();
        String temp = "";
        if ((!TextUtils.isEmpty(vipExpireTime)) && VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP) {//已开通 且 未到期
            temp = "您的“" + VipGradeEnum.getByCode(userInfo.getVipGrade()).getDesc() + "”会员 将于" + vipExpireTime + "到期";
        } else if (VipGradeEnum.getByCode(userInfo.getVipGrade()) == VipGradeEnum.NOT_VIP && (!TextUtils.isEmpty(vipExpireTime))) {//已开通 且 已经到期
            temp = "您的会员已于 " + vipExpireTime + "到期";
        } else {
            temp = "您还未购买会员";
        }
        tvVipExpire.setText(temp);
    }

    /**
     * A single handler for every click target, told apart by view id.
     */
    @OnClick({R.id.iv_argument_select, R.id.tv_vip_recharge, R.id.iv_back, R.id.tv_argument, R.id.tv_vip_diamod, R.id.tv_vip_gold, R.id.ll_recharge_one, R.id.ll_recharge_two, R.id.ll_recharge_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_vip_recharge:
                // Payment is blocked until the stored agreement flag is true; the toast asks the
                // user to accept the recharge agreement.
                if (!SpConfig.getInstance().getArgumentConfig()) {
                    ToastUtil.toastShortMessage("请勾选同意《影子恋人会员充值协议》");
                    return;
                }
                dialogPay();
                break;
            case R.id.iv_back:
                // Uploads the exit event with time on page before finishing; onBackPressed sends
                // the same event for the system back key.
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.STOP_PAGE).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
                finish();
                break;
            case R.id.iv_argument_select:
                // Flips the stored flag and the checkbox together from the stored value, so the
                // two stay in step even when they started out different.
                boolean tempSelect = SpConfig.getInstance().getArgumentConfig();
                ivArgumentSelect.setSelected(!tempSelect);
                SpConfig.getInstance().setArgumentConfig(!tempSelect);
                break;
            case R.id.tv_argument:
                // Opens the agreement page in a web view.
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.VIP_AGREE);
                break;
            case R.id.tv_vip_diamod:
                // A tier switch sets the flag first, because changeVipBacStyle and its callees
                // read it to choose lists and styles.
                IS_VIP_GRADE_DIAMOND = true;
                changeVipBacStyle();
                // Swaps the carousel data to the new tier's privileges.
                mViewPager.changeData(diamodsDatas);
                break;
            case R.id.tv_vip_gold:
                IS_VIP_GRADE_DIAMOND = false;
                changeVipBacStyle();
                mViewPager.changeData(goldDatas);
                break;
            case R.id.ll_recharge_one:
                // Exactly one true flag picks the slot; for example, tapping slot three selects
                // index 2 of the active tier's list.
                changeRecStyle(true, false, false);
                break;
            case R.id.ll_recharge_two:
                changeRecStyle(false, true, false);
                break;
            case R.id.ll_recharge_three:
                changeRecStyle(false, false, true);
                break;

        }
    }

    /**
     * Logs the payment request with package id, amount and tier, then opens the recharge dialog
     * with the same values.
     */
    private void dialogPay() {
        // The PayForEnum chosen here comes from the same flag test as the one passed to the
        // dialog, so the log and the payment name the same tier.
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.REQUEST_PAY).info("套餐ID:"+mCurrentSelectId+"==支付数量:"+mCurrentSelectIdAmount+"==选择的会员等级:"+(IS_VIP_GRADE_DIAMOND ? PayForEnum.VIP_DIAMOND : PayForEnum.VIP_GOLD).getDesc()).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
        // The package id is passed as a string. The listener below only logs and shows toasts; the
        // top expiry text is refreshed separately by onUserInfoChange.
        RechargeVipDialog.getInstance().createRechargeDialog(this, String.valueOf(mCurrentSelectId), mCurrentSelectIdAmount, IS_VIP_GRADE_DIAMOND ? PayForEnum.VIP_DIAMOND : PayForEnum.VIP_GOLD, new RechargeResultListener() {
            @Override
            public void onSuccess(String orderId, String time) {
                // Set before the event is built, so the success event already reports true.
                isChargeVip = true;
                ToastUtil.toastShortMessage("充值成功");
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.PAY_RESULT_SUCCESS).info(time).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
            }

            @Override
            public void onFailure(String info) {
                // The failure text from the payment layer goes into the event's info field.
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.PAY_RESULT_FAILED).info(info).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
                ToastUtil.toastShortMessage("充值失败");
            }
        });
    }

    /**
     * Delivered on the main thread because it updates views via fillPriceData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemConfigChangeReceive(SystemConfigChangeEvent event) {
        // A config event with no client config is ignored and the old price lists are kept.
        if (null != event.getSystemConfigClient()) {
            // Both tiers are read from the same vipChargeList JSON, which is parsed once for each
            // tier.
            chargeVipDiamodList = JsonUtil.fromJson(event.getSystemConfigClient().vipChargeList, ChargeListBean.class).getDiamond();
            chargeVipGoldList = JsonUtil.fromJson(event.getSystemConfigClient().vipChargeList, ChargeListBean.class).getGold();
            // Only the texts are refreshed. The chosen id and amount keep the values taken from
            // the previous lists until the next tier switch or slot tap calls changeRecStyle.
            fillPriceData();
        }
    }

    /**
     * Loads the cached price lists and builds the fixed privilege entries for both tiers.
     */
    @Override
    public void initData() {
        // These lists may be null or hold fewer than three entries if RuntimeData has none, and
        // the fill and select methods would then throw.
        chargeVipGoldList = RuntimeData.getInstance().getChargeVipGoldList();
        chargeVipDiamodList = RuntimeData.getInstance().getChargeVipDiamodList();
        // Gold privileges: icon, title and two lines of subtitle, with both trailing flags false
        // on every entry.
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_10), "解锁私聊", "无视好感要求", "解锁全部用户", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_5), "见面邀约", "等级越高", "成功几率越大", false, false));//见面邀约
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_6), "免费发布见面", "女生主动邀约", "大幅提高成功率", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_7), "免费漂流瓶", "群发需求", "坐等缘分上门", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_11), "增加使用次数", "右划和群招呼", "\"狼多肉少\"看谁出手快", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_9), "信用分提升", "信用分越高", "女生越信任", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_4), "短信提醒", "喜欢她人不在线", "短信提醒她上线", false, false));
        goldDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_8), "专属客服", "会员专属客服", "实时解答帮你约她", false, false));

        // Diamond privileges: the first three entries pass true for both trailing flags, and the
        // rest pass false and then true.
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_1), "实时快速匹配", "匹配附近在线女生", "像打车一样实时响应", true, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_3), "查看微信/QQ", "互看联系方式", "陌生人变熟人", true, true));//微信 qq
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_2), "邀约优先展示", "见面成功率更高", "更容易得到女生信任", true, true));//见面邀约
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_10), "解锁私聊", "感情升温", "亲密互动、秒速破冰", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_5), "见面邀约", "等级越高", "大幅成功几率越大", false, true));//见面邀约
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_6), "免费发布见面", "女生主动匹配", "提高成功率", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_7), "免费漂流瓶", "群发需求", "坐等缘分上门", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_11), "增加使用次数", "右划和群招呼", "\"狼多肉少\"看谁出手快", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_9), "信用分提升", "信用分越高", "女生越信任", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_4), "短信提醒", "喜欢她人不在线", "短信提醒她上线", false, true));
        diamodsDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.ic_vip_item_diamod_8), "专属客服", "会员专属客服", "实时解答帮你约她", false, true));
    }

    /**
     * Applies the current tier to the whole screen: it refills the texts, restyles the slots and
     * text colours, syncs the checkbox and then selects slot two.
     */
    private void changeVipBacStyle() {
        fillPriceData();
        // The selected state of the root background picks the diamond look and the unselected
        // state picks the gold look through its selector.
        clBac.setSelected(IS_VIP_GRADE_DIAMOND ? true : false);
        // Re-syncs the checkbox with the stored flag, since the flag may have changed outside this
        // screen.
        ivArgumentSelect.setSelected(SpConfig.getInstance().getArgumentConfig());
        // Each slot gets its own background instance, whose selector later reacts to that slot's
        // setSelected call.
        llRechargeOne.setBackground(IS_VIP_GRADE_DIAMOND ? getResources().getDrawable(R.drawable.selector_vip_recharge_bac_diamond_discount) : getResources().getDrawable(R.drawable.selector_vip_recharge_bac_gold_discount));
        llRechargeTwo.setBackground(IS_VIP_GRADE_DIAMOND ? getResources().getDrawable(R.drawable.selector_vip_recharge_bac_diamond_discount) : getResources().getDrawable(R.drawable.selector_vip_recharge_bac_gold_discount));
        llRechargeThree.setBackground(IS_VIP_GRADE_DIAMOND ? getResources().getDrawable(R.drawable.selector_vip_recharge_bac_diamond_discount) : getResources().getDrawable(R.drawable.selector_vip_recharge_bac_gold_discount));
        // Colour state lists so that each text changes colour when changeRecStyle marks its slot
        // as selected.
        tvRechargeOneTime.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeTwoTime.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeThrTime.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeOnePayMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeTwoPayMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeThrPayMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeOneMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeTwoMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvRechargeThrMoney.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColorStateList(R.color.selector_vip_recharge_diamod_content) : getResources().getColorStateList(R.color.selector_vip_recharge_gold_content));
        tvVipPrvilege.setTextColor(IS_VIP_GRADE_DIAMOND ? getResources().getColor(R.color.vipDiamodUnSelectContent) : getResources().getColor(R.color.vipUnSelectContent));
        // Every tier change resets the choice to the middle package and updates the chosen id and
        // amount to match.
        changeRecStyle(false, true, false);
    }

    /**
     * Records the chosen package and marks its slot as selected. The first true flag among one,
     * two and three wins; if all are false the id and amount keep their old values and every slot
     * is shown as unselected.
     */
    private void changeRecStyle(boolean isOneSelected, boolean isTwoSelected, boolean isThreeSelected) {
        if (IS_VIP_GRADE_DIAMOND) {
            if (isOneSelected) {
                mCurrentSelectId = chargeVipDiamodList.get(0).getId();
                mCurrentSelectIdAmount = chargeVipDiamodList.get(0).getAmount();
            } else if (isTwoSelected) {
                mCurrentSelectId = chargeVipDiamodList.get(1).getId();
                mCurrentSelectIdAmount = chargeVipDiamodList.get(1).getAmount();
            } else if (isThreeSelected) {
                mCurrentSelectId = chargeVipDiamodList.get(2).getId();
                mCurrentSelectIdAmount = chargeVipDiamodList.get(2).getAmount();
            }

        } else {
            if (isOneSelected) {
                mCurrentSelectId = chargeVipGoldList.get(0).getId();
                mCurrentSelectIdAmount = chargeVipGoldList.get(0).getAmount();
            } else if (isTwoSelected) {
                mCurrentSelectId = chargeVipGoldList.get(1).getId();
                mCurrentSelectIdAmount = chargeVipGoldList.get(1).getAmount();
            } else if (isThreeSelected) {
                mCurrentSelectId = chargeVipGoldList.get(2).getId();
                mCurrentSelectIdAmount = chargeVipGoldList.get(2).getAmount();
            }

        }
        // INVISIBLE rather than GONE keeps the space of hidden badges, so the slots do not shift
        // when the selection changes.
        tvDiscount0.setVisibility(isOneSelected ? View.VISIBLE : View.INVISIBLE);
        tvDiscount1.setVisibility(isTwoSelected ? View.VISIBLE : View.INVISIBLE);
        tvDiscount2.setVisibility(isThreeSelected ? View.VISIBLE : View.INVISIBLE);
        // The selected state drives the selector backgrounds and colour state lists set in
        // changeVipBacStyle and the icon selectors set in fillPriceData.
        llRechargeOne.setSelected(isOneSelected);
        llRechargeTwo.setSelected(isTwoSelected);
        llRechargeThree.setSelected(isThreeSelected);
        tvRechargeOneTime.setSelected(isOneSelected);
        tvRechargeTwoTime.setSelected(isTwoSelected);
        tvRechargeThrTime.setSelected(isThreeSelected);
        tvRechargeOnePayMoney.setSelected(isOneSelected);
        tvRechargeTwoPayMoney.setSelected(isTwoSelected);
        tvRechargeThrPayMoney.setSelected(isThreeSelected);
        tvRechargeOneMoney.setSelected(isOneSelected);
        tvRechargeTwoMoney.setSelected(isTwoSelected);
        tvRechargeThrMoney.setSelected(isThreeSelected);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sends the same exit event as the back arrow, with duration measured from comeInTime.
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.STOP_PAGE).duration(System.currentTimeMillis() - comeInTime).isChargeVip(isChargeVip).pageIndex(VipPageIndex.VIP_PAGE).build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity.
        ButterKnife.bind(this);
    }
}
