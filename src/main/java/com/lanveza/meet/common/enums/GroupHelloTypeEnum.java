/*
 * Names the group greeting target kinds by Integer code, each with a Chinese label, and resolves a
 * primitive code to its kind, defaulting to UNKNOWN.
 */
package com.lanveza.meet.common.enums;

public enum GroupHelloTypeEnum {

    UNKNOWN(0, "未知"),
    LAST_REGIST(1, "最新注册"),
    LAST_ACTIVE(2, "最近活跃"),
    ;

    private Integer code;
    private String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    GroupHelloTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static GroupHelloTypeEnum getByCode(int code){
        for(GroupHelloTypeEnum ghte:GroupHelloTypeEnum.values()){
            // Because one side is an int, == unboxes getCode() and compares values, not
            // references, so the match does not depend on Integer caching.
            if(ghte.getCode() == code){
                return ghte;
            }
        }
        return UNKNOWN;
    }
}
