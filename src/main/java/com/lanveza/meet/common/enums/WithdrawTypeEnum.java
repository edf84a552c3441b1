package com.lanveza.meet.common.enums;

import lombok.Getter;

@Getter
public enum WithdrawTypeEnum {

    ALIPAY(1, "支付宝"),
    WECHAT(2, "微信"),
    ;

    private int typeCode;

    private String typeDesc;

    WithdrawTypeEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public static WithdrawTypeEnum getByCode(int typeCode) {
        for (WithdrawTypeEnum wte : WithdrawTypeEnum.values()) {
            if (wte.getTypeCode() == typeCode) {
                return wte;
            }
        }
        // Unknown codes return null; only 1 and 2 are recognised.
        return null;
    }
}
