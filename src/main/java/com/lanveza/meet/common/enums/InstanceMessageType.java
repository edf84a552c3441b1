/*
 * Enumerates the base instant message kinds, codes 1 to 22, each with a Chinese label, and
 * converts a received code back into its kind by scanning values().
 */
package com.lanveza.meet.common.enums;

/**
 * 即时消息（基础）枚举类
 */
public enum InstanceMessageType {
    UNKNOWN(-1, "未定义类型"),
    USERINFO_CHANGE(1,"用户信息改变"),
    SYSTEM_ALERT(2,"系统提醒"),
    PRIVATE_MESSAGE(3,"漂流瓶"),
    ATTENTION_ME(4,"粉丝推送"),
    NOTICE(5, "通知公告"),
    REDBAG_STATUS_REFRESH(6, "红包状态刷新的通知"),
    APPOINTMENT_STATUS_REFRESH(7, "约会状态刷新的通知"),
    PRIVATE_MESSAGE_READ(8,"漂流瓶已读"),
    GOLDSERVICE_STATUS_REFRESH(9, "情感屋的状态刷新通知"),
    VISTI_ME(10,"浏览过我推送"),
    ALERT_VIP_CHARGE(11, "提醒充值VIP"),
    ALERT_BALANCE_CHARGE(12, "提醒充值余额"),
    ALERT_CERTIFICATION(13, "提醒实名认证"),
    SIGN_UP(14, "报名"),
    CUSTOMER_SERVICE_CHAT_MESSAGE(15, "聚合客服消息"),
    COMPLETE_USER_INFO_EVENT(16, "完善资料的提醒"),
    SYSTEM_CONFIG_CHANGE(17, "系统配置变更提醒"),
    CHAT_TIPS_MESSAGE(18, "聊天提示信息"),
    CHAT_LOVE_VALUE(19, "好感度"),
    ALERT_SHARE(20, "提醒去推广"),
    ALERT_INCOME(21, "收入提醒"),
    ALERT_SIGN_UP_MATCH(22, "实时匹配提醒"),
    ;

    /**
     * These fields are package-private and not final, so code in the same package can read them
     * directly without going through the getters.
     */
    int code;
    String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    InstanceMessageType(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static InstanceMessageType  getByCode(int  code){
        for(InstanceMessageType type : InstanceMessageType.values()){
            if(type.getCode() == code){
                return type;
            }
        }
        // An unmatched code, such as 0 or 23, falls back to UNKNOWN (-1) instead of null.
        return UNKNOWN;
    }
}
