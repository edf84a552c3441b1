package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页页码; no caller names a constant yet, so none are declared.
 */
@Getter
public enum GuidPageIndex {
    ;
    int code;
    String desc;

    GuidPageIndex(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
