/*
 * Login methods for statistics, coded 0 to 4: automatic, SMS code, one-tap phone number, WeChat
 * and Alipay.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 登录方式
 */
@Getter
public enum LoginType {
    AUTO(0,"自动登录"),
    PHONE_VERIFYCODE(1,"手机验证码登录"),
    PHONE_CERT(2,"本机号码一键登录"),
    WECHAT(3,"微信登录"),
    ALIPAY(4,"支付宝登录"),
    ;
    int code;
    String desc;

    LoginType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
