/*
 * Authorization platforms, each with a numeric code and a display description.
 */
package com.lanveza.meet.sdk.umeng.fastlogin;

/**
 * 授权平台
 */
public enum FastLoginPlatform {
    WEIXIN(1,"微信"),

    ALIPAY(2, "支付宝");


    int code;

    String desc;

    FastLoginPlatform(int code,String desc){
        this.code = code;
        this.desc = desc;
    }
}
