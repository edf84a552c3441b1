/*
 * User actions in the certification flow for statistics: entering the page, a button click or
 * leaving it, coded 0 to 2.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 认证模块的用户动作
 */
@Getter
public enum AuthenticationAction {
    COMEIN_PAGE(0,"进入页面"),
    BUTTON_CLICK(1,"按钮点击"),
    STOP_PAGE(2,"退出页面"),
    ;
    int code;
    String desc;

    AuthenticationAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
