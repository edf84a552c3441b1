/*
 * Maps the integer sign-up status codes 1 to 4 to constants with a description.
 */
package com.lanveza.meet.common.enums;

public enum SignUpStatusEnum {
    WAITING_ACCEPT(1,"等待接受"),
    ACCEPTED(2,"已接受"),
    REFUSED(3,"已拒绝"),
    EXPIRED(4,"已过期"),
    ;
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    SignUpStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for an unmatched code such as 0 or 5, rather than a default constant, so
     * callers must check it.
     */
    public static SignUpStatusEnum getByCode(int code){
        for(SignUpStatusEnum suse:SignUpStatusEnum.values()){
            if(suse.getCode() == code){
                return suse;
            }
        }
        return null;
    }
}
