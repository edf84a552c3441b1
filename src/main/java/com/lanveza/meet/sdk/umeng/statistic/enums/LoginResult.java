package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 登录结果; LoginEvent sends the code, not the description.
 */
@Getter
public enum LoginResult {
    /**
     * SUCCESS is 0 and FAILED is 1. These codes are what LoginEvent sends.
     */
    SUCCESS(0,"成功"),
    FAILED(1,"失败"),
    ;
    int code;
    String desc;

    LoginResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
