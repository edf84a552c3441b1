/*
 * Identifies where a VIP event came from, codes 0 to 3; both conflict dialogs carry the same
 * label, so only their codes tell them apart.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum  VipPageIndex {
    DIALOG(0,"弹窗"),
    VIP_PAGE(1,"VIP页面"),
    VIP_CONFLICT_DIALOG_HIGHT_TO_LOW(2,"VIP页面会员冲突弹窗"),
    VIP_CONFLICT_DIALOG_LOW_TO_HIGHT(3,"VIP页面会员冲突弹窗"),
    ;
    int code;
    String desc;

    VipPageIndex(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
