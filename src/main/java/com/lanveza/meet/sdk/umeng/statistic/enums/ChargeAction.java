/*
 * Steps of the recharge dialog for statistics, coded 0 to 5, from showing the dialog through to
 * the payment's success or failure.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 充值弹窗的用户动作
 */
@Getter
public enum ChargeAction {
    DIALOG(0,"充值弹窗"),
    CLOSE_DIALOG(1,"关闭弹窗"),
    LOOK_AGREE(2,"查看充值协议"),
    REQUEST_PAY(3,"发起支付"),
    PAY_SUCCESS(4,"支付成功"),
    PAY_FAILED(5,"支付失败"),
    ;
    int code;
    String desc;

    ChargeAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
