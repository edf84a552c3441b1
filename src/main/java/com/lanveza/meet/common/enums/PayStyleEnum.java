/*
 * Maps the integer payment-method codes 0 to 3 to constants with a description.
 */
package com.lanveza.meet.common.enums;

public enum PayStyleEnum {
    NO_PAY(0, "无需支付"),
    BALANCE_PAY(1, "余额支付"),
    WECHAT_PAY(2, "微信支付"),
    ALIPAY_PAY(3, "支付宝支付"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PayStyleEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unlike several sibling lookups, this returns null for an unmatched code such as 4, so
     * callers must null-check the result before dereferencing it.
     */
    public static PayStyleEnum getByCode(int code){
        for(PayStyleEnum pse:PayStyleEnum.values()){
            if(pse.getCode() == code) {
                return pse;
            }
        }
        return null;
    }
}
