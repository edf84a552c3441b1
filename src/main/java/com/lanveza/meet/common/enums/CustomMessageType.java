/*
 * Enumerates the custom chat message kinds, codes 1 to 12, each with a Chinese label, and converts
 * a code carried by a message back into its kind by scanning values().
 */
package com.lanveza.meet.common.enums;

/**
 * 定制消息枚举类
 */
public enum CustomMessageType {
    UNKNOWN(-1, "未定义类型"),
    REDBAG(1,"红包消息"),
    APPOINTMENT(2,"约会消息"),
    SIGN_UP(3,"报名消息"),
    SERVICE_BUY(4, "情感屋购买"),
    TIPS(5,"系统提示"),
    CHAT_SKILL_TIPS(6, "话题选择提示"),
    ONLINE_MATCH(7, "实时见面匹配"),
    PIC(8,"图片"),
    AUDIO(9,"语音"),
    EMOJI(10,"表情"),
    GIFT(11,"礼物"),
    PUBLISH_CONTENT(12,"见面信息"),
    ;

    int code;
    String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    CustomMessageType(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    public static CustomMessageType  getByCode(int  code){
        for(CustomMessageType type : CustomMessageType.values()){
            if(type.getCode() == code){
                return type;
            }
        }
        // An unmatched code, including 0 or anything above 12, falls back to UNKNOWN (-1) instead
        // of null.
        return UNKNOWN;
    }
}
