/*
 * Lists the steps of a software-update flow as numbered codes: upgrade dialog shown, button
 * clicked, page entered.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum SoftUpdateAction {
    DIALOG(0,"升级弹窗"),
    BUTTON_CLICK(1,"按钮点击"),
    COMEIN_PAGE(2,"进入页面")
    ;
    int code;
    String desc;

    SoftUpdateAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
