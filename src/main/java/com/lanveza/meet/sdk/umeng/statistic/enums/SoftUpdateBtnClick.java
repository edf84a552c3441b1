/*
 * Names the buttons a user can press during a software update, from cancel at code 1 through
 * external upgrade at code 5.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum SoftUpdateBtnClick {
    CANCEL(1,"取消"),
    GO_UPDATE(2,"立即更新"),
    BACKGROUND_DOWNLOAD(3,"后台下载"),
    UPDATE_INTERNAL(4,"应用内升级"),
    UPDATE_EXTERNAL(5,"外部升级")
    ;
    int code;
    String desc;

    SoftUpdateBtnClick(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
