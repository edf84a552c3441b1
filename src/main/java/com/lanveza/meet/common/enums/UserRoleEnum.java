/*
 * Maps the integer user-role codes 0 to 3 to constants, with UNKNOWN at 0 serving as the lookup
 * fallback.
 */
package com.lanveza.meet.common.enums;

public enum UserRoleEnum {
    UNKNOWN(0, "未知"),
    NORMAL(1, "普通"),

    GOLD_SERVICER(2, "金牌客服(已废弃)"),

    SHADOW_LOVER(3, "影子恋人"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    UserRoleEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unlisted codes such as 4 return UNKNOWN, which also owns code 0, so the result is never
     * null.
     */
    public static UserRoleEnum getByCode(int code){
        for(UserRoleEnum ure:UserRoleEnum.values()){
            if(ure.getCode() == code){
                return ure;
            }
        }
        return UNKNOWN;
    }
}
