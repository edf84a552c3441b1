/*
 * Buttons on the profile-completion pages for statistics: next step (0) and submit (1).
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 完善资料页面点击的按钮
 */
@Getter
public enum CompleteInfoPageBtnClick {
    NEXT(0,"下一步"),
    SUBMIT(1,"提交"),
    ;
    int code;
    String desc;

    CompleteInfoPageBtnClick(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
