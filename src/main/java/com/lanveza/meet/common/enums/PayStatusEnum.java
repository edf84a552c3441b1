/*
 * Maps integer payment-status codes to constants, with success at 100 and failure at -1. getByCode
 * returns UNKNOWN (code 0) when nothing matches.
 */
package com.lanveza.meet.common.enums;

public enum PayStatusEnum {
    UNKNOWN(0, "未知"),
    STATUS_COMPLETE(100, "交易成功"),
    STATUS_WAITING(1, "等待支付"),
    STATUS_REFUNDING(2, "退款中"),
    STATUS_REFUND_SUCCESS(3, "已按原支付退款"),
    STATUS_REFUND_BALANCE_SUCCESS(4, "已退款到余额"),
    STATUS_FAILED(-1, "交易失败"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PayStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * UNKNOWN itself has code 0, so getByCode(0) and any unlisted code both return UNKNOWN, and
     * callers cannot tell the two apart.
     */
    public static PayStatusEnum getByCode(int code){
        for(PayStatusEnum pse:PayStatusEnum.values()){
            if(pse.getCode() == code) {
                return pse;
            }
        }
        return UNKNOWN;
    }
}
