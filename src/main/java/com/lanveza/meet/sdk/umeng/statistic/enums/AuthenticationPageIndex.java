/*
 * Where a certification event happens, for statistics: the dialog (0) or the certification page
 * (1).
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 认证事件所在的页面
 */
@Getter
public enum AuthenticationPageIndex {
    DIALOG(0,"弹窗"),
    CERT_PAGE(1,"认证页面"),
    ;
    int code;
    String desc;

    AuthenticationPageIndex(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
