package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页点击的按钮; no caller names a constant yet, so none are declared.
 */
@Getter
public enum GuidPageBtn {
    ;
    int code;
    String desc;

    GuidPageBtn(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
