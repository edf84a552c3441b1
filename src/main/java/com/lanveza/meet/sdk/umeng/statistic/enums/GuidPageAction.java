package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 引导页用户动作; no caller names a constant yet, so none are declared.
 */
@Getter
public enum GuidPageAction {
    ;
    int code;
    String desc;

    GuidPageAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
