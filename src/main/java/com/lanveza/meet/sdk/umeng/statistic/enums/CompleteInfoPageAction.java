/*
 * User actions on the profile-completion pages: entering, a button, the back key, and the submit's
 * success or failure, coded 0 to 4.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 完善资料页面的用户动作
 */
@Getter
public enum CompleteInfoPageAction {
    COMEIN_PAGE(0,"进入页面"),
    BUTTON_CLICK(1,"按钮点击"),
    BACK(2,"返回键"),
    SUCCESS(3,"提交成功"),
    FAILED(4,"提交失败"),
    ;
    int code;
    String desc;

    CompleteInfoPageAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
