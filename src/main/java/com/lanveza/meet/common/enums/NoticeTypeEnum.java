/*
 * Maps integer notice-type codes to constants that each carry a display description. getByCode
 * falls back to ALL (code 0) when no constant matches, so an unknown code never yields null.
 */
package com.lanveza.meet.common.enums;

public enum NoticeTypeEnum {
    ALL(0,"全部"),
    NORMAL(1,"普通"),
    VIP(2,"充值会员"),
    CERTIFICATE(3,"实名认证页面"),
    SOFT_USE_INTRODUCT(4,"软件介绍"),
    PUBLISH_MANAGER(5,"发布管理界面"),
    PUBLISH_MANAGER_WAIT_CONFIRM(6,"发布管理界面的收到的邀约页面"),
    ATTENTION(7,"互动页面"),
    CREDIT(8,"信用页面"),
    INCOME(9,"收入提醒"),
    BREAK_RULE(10,"违规公示"),
    INVITE_RECORD(11,"邀请记录")
    ;

    private int typeCode;
    private String typeDesc;

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    NoticeTypeEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    /**
     * Checks every constant in declaration order. For example, getByCode(11) returns
     * INVITE_RECORD, while getByCode(12) or a negative code returns ALL.
     */
    public static NoticeTypeEnum getByCode(int code){
        for(NoticeTypeEnum nte:NoticeTypeEnum.values()){
            if(nte.getTypeCode() == code){
                return nte;
            }
        }
        return ALL;
    }
}
