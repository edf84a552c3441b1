/*
 * Lists the movement status codes 1 to 5, plus UNKNOWN at 0, each with a Chinese label, and maps a
 * stored status code back to its constant.
 */
package com.lanveza.meet.common.enums;

/**
 * 用户动态状态枚举类
 */
public enum MovementStatusEnum {

    UNKNOWN(0, "未知"),
    PUBLISH(1,"定时发布"),
    AUDITING(2,"审核中"),
    AUDIT_PASS(3,"审核通过"),
    AUDIT_FAILD(4,"内容违规"),
    AUDIT_HIDE(5,"被隐藏")
    ;

    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    MovementStatusEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static MovementStatusEnum getByCode(int code){
        for(MovementStatusEnum mse:MovementStatusEnum.values()){
            // getCode() returns Integer, so == against the int parameter unboxes and compares
            // values; a code that matches nothing falls through to UNKNOWN.
            if(mse.getCode() == code){
                return mse;
            }
        }
        return UNKNOWN;
    }
}
