/*
 * Keeps the app's in-memory state in one eagerly created singleton that subscribes itself to RxBus
 * in its constructor. Event handlers replace the config, the unread count and the user; the other
 * fields change only through the generated setters. The query helpers derive login, gender, VIP
 * and payment status from the current user, and parse list-valued config JSON into lists, giving
 * an empty list whenever parsing yields null.
 */
package com.lanveza.meet.common.constant;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.common.bean.AutoContent;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.PrivateMessageUnreadUpdateEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.event.SystemConfigChangeEvent;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.rxbus2.Subscribe;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.SpUtil;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.util.UserInfoCheckUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * 运行期数据：应用上下文、栈顶页面、当前用户、系统配置、定位以及最近一次的提醒事件。
 * 系统配置和私信未读数跟随 RxBus 上的 SystemConfigChangeEvent、PrivateMessageUnreadUpdateEvent 更新；
 * 当前用户跟随 UserInfoChangeEvent 更新并存入本地（下次启动由 SpConfig.synUserInfoFromLocal 读回），退出登录时清空。
 */
@Getter
@Setter
public class RuntimeData {
    /**
     * Created when the class is initialised, so bus registration happens on first use of
     * RuntimeData.
     */
    private static final RuntimeData INSTANCE = new RuntimeData();

    private Context context;
    private Activity topActivity;
    private UserInfo userInfo;
    private List<UserInfo> bindUsers = new ArrayList<>();
    /**
     * Starts as an empty config so the helpers below can read it before the first
     * SystemConfigChangeEvent; that handler never sets it back to null.
     */
    private SystemConfigClient systemConfigClient = new SystemConfigClient();
    private LocationInfo locationInfo = new LocationInfo();
    private SystemAlertEvent systemAlertEvent;
    private NoticeEvent noticeEvent;
    private IncomeTipsEvent incomeTipsEvent;
    /**
     * Changed only by PrivateMessageUnreadUpdateEvent; totalUnreadMessage returns it unchanged.
     */
    private int unreadPrivateMessageCount;

    private RuntimeData() {
        RxBus.get().register(this);
    }

    public static RuntimeData getInstance() {
        return INSTANCE;
    }

    @Subscribe
    public void onSystemConfigChange(SystemConfigChangeEvent event) {
        // An event without a config is ignored and the previous config is kept.
        if (event.getSystemConfigClient() != null) {
            systemConfigClient = event.getSystemConfigClient();
        }
    }

    @Subscribe
    public void onUserInfoChange(UserInfoChangeEvent event) {
        userInfo = event.getUserInfo();
        // A null user is stored as an empty string rather than removing the key.
        SpUtil.save(Constants.SP_USERINFO, userInfo == null ? "" : JsonUtil.toJson(userInfo));
    }

    @Subscribe
    public void onPrivateMessageUnreadUpdate(PrivateMessageUnreadUpdateEvent event) {
        unreadPrivateMessageCount = event.getUnreadCount();
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    public GenderEnum getGender() {
        // With no user, the result is UNKNWON without reading any gender value.
        return userInfo == null ? GenderEnum.UNKNWON : GenderEnum.getByValue(userInfo.getGender());
    }

    public boolean isVip() {
        // A null vipGrade counts as not VIP before getByCode is reached.
        return userInfo != null && userInfo.getVipGrade() != null
                && VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP;
    }

    /**
     * 付费用户：VIP 或已认证
     */
    public boolean isPayUser() {
        // Both vipGrade and hasCertificate must be present before the check is passed to
        // UserInfoCheckUtil.
        return userInfo != null && userInfo.getVipGrade() != null && userInfo.getHasCertificate() != null
                && UserInfoCheckUtil.isVipOrHasCert(userInfo);
    }

    public boolean isOpenLocalPaymentIntercept() {
        // Only the value 1 turns the intercept on; any other value means off.
        return systemConfigClient.getIsOpenLocalVipIntercept() == 1;
    }

    public int getNearbyOnlineCount() {
        return systemConfigClient.getCurrentNearbyOnlineCount();
    }

    public int totalUnreadMessage() {
        return unreadPrivateMessageCount;
    }

    /**
     * 聊天快捷短语，按当前用户性别取系统配置
     */
    public List<String> getShortMessage() {
        // Any gender other than GIRL, including UNKNWON when logged out, gets the boy phrases.
        String json = getGender() == GenderEnum.GIRL ? systemConfigClient.getShortcutMessageGirlJson()
                : systemConfigClient.getShortcutMessageBoyJson();
        // The anonymous TypeToken subclass keeps the element type, so Gson builds a List<String>
        // rather than a list of raw maps.
        return fromJson(json, new TypeToken<List<String>>() {}.getType());
    }

    public List<AutoContent> getAutoContent() {
        return fromJson(systemConfigClient.getAutoSayJson(), new TypeToken<List<AutoContent>>() {}.getType());
    }

    public List<CustomizePublishContent> getPublishContentJsonCommon() {
        return systemConfigClient.getPublishContentJsonCommon();
    }

    public List<ChargeListBean> getChargeList() {
        return fromJson(systemConfigClient.getChargeList(), new TypeToken<List<ChargeListBean>>() {}.getType());
    }

    public List<ChargeListBean.GoldBean> getChargeVipGoldList() {
        // Both VIP getters parse the same JSON again on each call; a null parse result or a
        // missing list gives an empty list.
        ChargeListBean vip = new Gson().fromJson(systemConfigClient.getVipChargeList(), ChargeListBean.class);
        return vip == null || vip.getGold() == null ? new ArrayList<>() : vip.getGold();
    }

    public List<ChargeListBean.DiamondBean> getChargeVipDiamodList() {
        ChargeListBean vip = new Gson().fromJson(systemConfigClient.getVipChargeList(), ChargeListBean.class);
        return vip == null || vip.getDiamond() == null ? new ArrayList<>() : vip.getDiamond();
    }

    private static <T> List<T> fromJson(String json, Type type) {
        // Gson returns null for null or empty input, which becomes an empty list; malformed JSON
        // throws JsonSyntaxException.
        List<T> list = new Gson().fromJson(json, type);
        return list == null ? new ArrayList<>() : list;
    }
}
