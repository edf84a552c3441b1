/*
 * Keeps the app's small persisted flags, dates and timestamps in SpUtil under fixed string keys,
 * behind one lazily created shared instance. Each setter writes a key and its paired getter reads
 * the same key back with a default, so renaming a key on only one side silently loses the saved
 * value. The time checks pair a setter that stores the current time with a getter that compares it
 * against now. One method rebuilds the saved user from JSON and publishes it to RuntimeData.
 */
package com.lanveza.meet.config;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.SpUtil;
import com.lanveza.meet.util.UserInfoHandleUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SpConfig {

    /**
     * Volatile so that a thread seeing a non-null reference also sees a fully built object, which
     * the double-checked locking in getInstance depends on.
     */
    private static volatile SpConfig INSTANCE;

    public static SpConfig getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // racing threads from each creating one.
        if (INSTANCE == null) {
            synchronized (SpConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SpConfig();
                }
            }
        }
        return INSTANCE;
    }

    public boolean getArgumentConfig() {
        return (boolean) SpUtil.get("default_argument", false);
    }

    public void setArgumentConfig(boolean value) {
        SpUtil.save("default_argument", value);
    }

  // 是否同意了协议
    public void setAgreeDialog(boolean hasAgree) {
        SpUtil.save("agree_dialog", hasAgree);
    }

    public boolean getHasAgreeDialog() {
        return (boolean) SpUtil.get("agree_dialog", false);
    }

   // 是否同意 收费聊天提示
    public void setChatChargeAlertAgree(boolean agree) {
        SpUtil.save("chat_charge_alert_agree", agree);
    }

    public boolean getIsAgreeChatChargeAlert() {
        return (boolean) SpUtil.get("chat_charge_alert_agree", false);
    }

    // 记录一次打招呼的时间
    public void setHasToHelloNearbyUser() {
        // Saved as text in the same pattern that getIsNeedToHelloNearbyUser formats now with, so
        // the two patterns must change together.
        SpUtil.save("auto_hello_nearby_user", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    // 距上次打招呼是否已超过系统配置的最小间隔
    public boolean getIsNeedToHelloNearbyUser() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With nothing saved, a fixed fallback timestamp is compared instead of a real last
        // greeting. The minimum interval is read from the runtime system config on every call, so
        // a config change applies at once.
        String lastHelloTime = (String) SpUtil.get("auto_hello_nearby_user", "1990-11-07 00:00:00");
        return DateUtil.getInterval(lastHelloTime, format.format(new Date())) > RuntimeData.getInstance().getSystemConfigClient().getAlertHelloMinTime();
    }

   //统计每日打开app的人数
    public void setHasUploadUserActiveEvent() {
        SpUtil.save("upload_user_active_event", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }


    public boolean getIsUploadUserActiveEvent() {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        // Compares calendar days in the device's default time zone. A date saved earlier today
        // gives false, and a date from any other day gives true, so reporting stays at one per day
        // as long as the caller saves after each upload.
        String localDate=(String)SpUtil.get("upload_user_active_event","1990-11-07");
        if(localDate.equals(format.format(new Date()))){
            return false;
        }else{
            return true;
        }
    }

    // 同步本地存好的用户信息
    public UserInfo synUserInfoFromLocal() {
        // A missing key yields the empty default, which counts as no saved user and returns null
        // without touching RuntimeData.
        String userInfoStr = SpUtil.get("user_info", "").toString();
        if(!"".equals(userInfoStr)) {
            UserInfo userInfo = JsonUtil.fromJson(userInfoStr,UserInfo.class);
            // The parsed user passes through UserInfoHandleUtil before RuntimeData receives it.
            UserInfoHandleUtil.OnUserInfoFresh(userInfo, true);
            RuntimeData.getInstance().setUserInfo(userInfo);
            return userInfo;
        }
        return null;
    }

    public boolean getGuideConfig() {
        return (boolean) SpUtil.get("guide_read_config", false);
    }

    public void setGuideConfig(boolean value) {
        SpUtil.save("guide_read_config", value);
    }

    // 勾选登录协议
    public boolean isLoginAgreeChecked() {
        return (boolean) SpUtil.get("login_agree_checked", false);
    }

    public void setLoginAgreeChecked(boolean isChecked) {
        SpUtil.save("login_agree_checked", isChecked);
    }


   // 是否弹出过一键登录提示
    public boolean hasAlertOneKeyLogin() {
        return (boolean) SpUtil.get("is_alert_onekey_login", false);
    }

    public void setAlertOneKeyLogin(boolean hasalert) {
        SpUtil.save("is_alert_onekey_login", hasalert);
    }

   //是否不再提示聊天技巧
    public boolean notAlertChatSkill() {
        return (boolean) SpUtil.get("not_alert_chat_skill", false);
    }

    /**
     * Only ever writes true, and nothing in this class clears the flag; the slide, splash and
     * VIP-alert setters below work the same way.
     */
    public void setNotAlertChatSkill() {
        SpUtil.save("not_alert_chat_skill", true);
    }

    //关闭 脱单侠的介绍提示
    public void setHasCloseLoverTips(boolean hasClose){
        SpUtil.save("close_lover_introduct_tips",hasClose);
    }
    public boolean isCloseLoverTips(){
        return (boolean) SpUtil.get("close_lover_introduct_tips",false);
    }

    // 金牌服务介绍
    public void setHasCloseGoldServiceTips(boolean hasClose){
        SpUtil.save("close_gold_service_introduct_tips",hasClose);
    }
    public boolean isCloseGoldServiceTips(){
        return (boolean) SpUtil.get("close_gold_service_introduct_tips",false);
    }

    // 私信介绍提示
    public void setHasClosePrivateMessageTips(boolean hasClose){
        SpUtil.save("close_private_message_introduct_tips",hasClose);
    }
    public boolean isClosePrivateMessageTips(){
        return (boolean) SpUtil.get("close_private_message_introduct_tips",false);
    }
    //存储安装信息
    public void saveShareInstallInfo(String json){
        SpUtil.save("share_install_info",json);
    }

    public String getShareInstallInfo(){
        return (String) SpUtil.get("share_install_info","");
    }

    //不展示左滑
    public void setSlideLeftNotShow(){
        SpUtil.save("left_slide_not_show", true);
    }

    public boolean getSlideLeftNotShow() {
        return (boolean) SpUtil.get("left_slide_not_show", false);
    }

    //不展示右滑
    public void setSlideRightNotShow(){
        SpUtil.save("right_slide_not_show", true);
    }

    public boolean getSlideRightNotShow() {
        return (boolean) SpUtil.get("right_slide_not_show", false);
    }

    //记录开屏视频是否已跳过
    public void setHasJumpSplashVideo(){
        SpUtil.save("has_jump_splash_video", true);
    }

    public boolean getHasJumpSplashVideo() {
        return (boolean) SpUtil.get("has_jump_splash_video", false);
    }

    //设置获取上一次权限的时间
    public void setCheckPermissionTime(String type){
        // The type is appended to the key, so each permission type keeps its own millisecond
        // timestamp.
        SpUtil.save("check_permission_time"+type,System.currentTimeMillis());
    }

    public boolean getCanCheckPermission(String type) {
        // Defaults to 0 when this type was never recorded, which makes the elapsed time exceed the
        // limit and returns true.
        long beforeTime = (long) SpUtil.get("check_permission_time"+type, 0L);
        // Two days in milliseconds: 2*24*60*60*1000 = 172800000, which fits in int before it
        // widens to long. A check saved 49 hours ago returns true, and one saved 47 hours ago
        // returns false.
        long alertConfig = 2 * 24 * 60 * 60 * 1000;
        if(System.currentTimeMillis() - beforeTime > alertConfig){
            return true;
        }else{
            return false;
        }
    }


    //vip认证弹框提醒
    public void setHasAlertVipPublishPage() {
        SpUtil.save("publish_content_page_alert_vip", true);
    }

    public boolean getHasAlertVipPublishPage() {
        return (boolean) SpUtil.get("publish_content_page_alert_vip", false);
    }


}
