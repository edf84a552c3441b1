/*
 * Buttons tapped in the certification flow, coded 0 to 3; CLOSE is the dialog's close cross, and
 * the others lead into certification.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 认证模块点击的按钮
 */
@Getter
public enum AuthenticationBtnClick {
    GO_CERT(0,"立即认证"),
    CLOSE(1,"弹窗叉号关闭"),
    FAST_CERT(2,"快速认证"),
    NORMAL_CERT(3,"完整认证"),
    ;
    int code;
    String desc;

    AuthenticationBtnClick(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
