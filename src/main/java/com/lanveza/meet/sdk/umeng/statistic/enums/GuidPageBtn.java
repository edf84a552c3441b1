/*
 * Guide-page buttons for statistics, with Chinese labels: skip (0) and try it now (1).
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页点击的按钮
 */
@Getter
public enum GuidPageBtn {
    SKIP(0,"跳过"),
    EXPERIENCE(1,"立即体验"),
    ;
    int code;
    String desc;

    GuidPageBtn(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
