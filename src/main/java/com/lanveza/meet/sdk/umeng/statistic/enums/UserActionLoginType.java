/*
 * Marks whether the user was logged in when an action was recorded: code 1 for not logged in, code
 * 2 for logged in.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum UserActionLoginType {
    NOT_LOGIN(1,"未登录"),
    HAS_LOGIN(2,"已登录"),;

    int code;
    String desc;

    UserActionLoginType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
