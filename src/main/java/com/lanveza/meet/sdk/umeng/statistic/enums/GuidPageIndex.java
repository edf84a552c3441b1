/*
 * Guide pages for statistics; the codes are zero-based, so the first page is code 0.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页页码
 */
@Getter
public enum GuidPageIndex {
    ONE(0,"引导页第一页"),
    TWO(1,"引导页第二页"),
    THREE(2,"引导页第三页"),
    ;
    int code;
    String desc;

    GuidPageIndex(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
