/*
 * Lists VIP-flow buttons, codes 0 to 7: getting VIP, closing the dialog, choosing gold, diamond or
 * a plan, submitting, and continuing or cancelling on conflict.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum VipBtnClick {
    GO_VIP_PAGE(0,"获取VIP"),
    CLOSE(1,"弹窗叉号关闭"),
    GOLD(2,"黄金会员"),
    DIAMOND(3,"钻石会员"),
    MONEY_SELECT(4,"套餐选择"),
    SUBMIT(5,"立即开通"),
    VIP_CONFLICT_DIALOG_CONTINUE(6, "VIP有冲突继续"),
    VIP_CONFLICT_DIALOG_CANCEL(7, "VIP有冲突取消"),
    ;
    int code;
    String desc;

    VipBtnClick(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
