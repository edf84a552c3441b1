package com.lanveza.meet.common.enums;

import lombok.Getter;

/**
 * @description 提现状态的枚举
 */
@Getter
public enum WithdrawStatusEnum {

    /**
     * Codes start at 1; 0 has no status and getByCode(0) returns null.
     */
    AUDITING(1, "审核中"),
    REFUSE(2, "被驳回"),
    CANCEL(3, "已取消"),
    PASS(4, "已支付"),
    REFUSE_AND_FREEZE(5, "违规冻结");

    private int typeCode;

    private String typeDesc;

    WithdrawStatusEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public static WithdrawStatusEnum getByCode(int typeCode) {
        for (WithdrawStatusEnum wse : WithdrawStatusEnum.values()) {
            if (wse.getTypeCode() == typeCode) {
                return wse;
            }
        }
        // Returns null for an unknown code, unlike VipGradeEnum, so callers must check before use.
        return null;
    }
}
