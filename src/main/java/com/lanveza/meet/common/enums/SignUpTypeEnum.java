/*
 * Maps integer sign-up type codes to constants, with UNKNOWN at -1 serving as the lookup fallback.
 */
package com.lanveza.meet.common.enums;

/**
 * 报名类型
 */
public enum SignUpTypeEnum {
    UNKNOWN(-1,"未知"),
    NORMAL(1, "普通需求报名"),
    GOLDSERVICE(2, "线上情感屋报名"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    SignUpTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * An unmatched code such as 3 returns UNKNOWN, the same constant as an explicit -1, so the
     * result is never null.
     */
    public static SignUpTypeEnum getByCode(int code){
        for(SignUpTypeEnum sute:SignUpTypeEnum.values()){
            if(sute.getCode() == code){
                return sute;
            }
        }
        return UNKNOWN;
    }
}
