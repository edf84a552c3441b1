/*
 * Maps integer publish-content status codes to constants, where 100 marks the publishing state and
 * 1 to 4 cover the other states.
 */
package com.lanveza.meet.common.enums;

public enum PublishContentStatusEnum {
    WAITING_PAY(1,"等待支付"),
    HIDDEN(2,"隐藏"),
    AUDITING(3,"审核中"),
    FORBIDDEN(4,"已禁用"),
    PUBLISHING(100,"发布中")
    ;

    private int code;

    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PublishContentStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for an unmatched code, for example 0 or 5, so the result needs a null check
     * before use.
     */
    public static PublishContentStatusEnum getByCode(int code){
        for(PublishContentStatusEnum pcse:PublishContentStatusEnum.values()){
            if(pcse.getCode() == code){
                return pcse;
            }
        }
        return null;
    }
}
