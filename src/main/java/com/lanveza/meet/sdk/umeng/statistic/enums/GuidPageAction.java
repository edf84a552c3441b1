/*
 * The only guide-page action tracked is a button click, and its code is 1 rather than 0.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页用户动作
 */
@Getter
public enum GuidPageAction {
    BUTTON_CLICK(1,"按钮点击"),
    ;
    int code;
    String desc;

    GuidPageAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
