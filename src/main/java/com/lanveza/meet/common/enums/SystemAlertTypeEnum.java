/*
 * Maps the integer system-alert type codes 1 to 5 to constants. Its lookup method is named
 * getByType, not getByCode as in the sibling enums, and it falls back to UNKNOWN (-1).
 */
package com.lanveza.meet.common.enums;

public enum SystemAlertTypeEnum {
    UNKNOWN(-1,"未知"),
    ONLINE_ALERT(1,"上线提醒"),
    SIGN_UP_ALERT(2,"报名提醒"),
    PUBLISH_CONTENT_ALERT(3,"发布见面提醒"),
    REWARD_ALERT(4,"打赏提醒"),
    SERVICE_BUY_RESPONSE_ALERT(5,"情感屋响应提醒"),
    ;
    private int typeCode;
    private String typeDesc;

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    SystemAlertTypeEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    /**
     * Checks constants in declaration order. getByType(3) returns PUBLISH_CONTENT_ALERT, while 0
     * or 6 returns UNKNOWN, so the result is never null.
     */
    public static SystemAlertTypeEnum getByType(int type){
        for(SystemAlertTypeEnum sate:SystemAlertTypeEnum.values()){
            if(sate.getTypeCode() == type){
                return sate;
            }
        }
        return UNKNOWN;
    }
}
