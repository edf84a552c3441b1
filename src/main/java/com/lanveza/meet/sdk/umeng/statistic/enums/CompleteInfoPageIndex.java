/*
 * Order of the profile-completion pages: phone binding (0), then the first (1) and second (2)
 * profile pages.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 完善资料的页面次序
 */
@Getter
public enum CompleteInfoPageIndex {
    BIND_PHONE(0,"绑定手机号"),
    ONE(1,"资料第一页"),
    TWO(2,"资料第二页"),
    ;
    int code;
    String desc;

    CompleteInfoPageIndex(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
