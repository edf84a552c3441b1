package com.lanveza.meet.common.enums;

import lombok.Getter;

/**
 * @descriptio vip等级枚举
 */
@Getter
public enum  VipGradeEnum {

    NOT_VIP(0,"普通"),
    GOLD_1(1,"VIP1"),
    GOLD_2(2,"VIP2"),
    GOLD_3(3,"VIP3"),
    DIAMOND_1(4,"SVIP1"),
    DIAMOND_2(5,"SVIP2"),
    DIAMOND_3(6,"SVIP3");

    private int code;
    private String desc;

    VipGradeEnum(int code,String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static VipGradeEnum getByCode(int code) {
        for (VipGradeEnum vge : VipGradeEnum.values()) {
            if (vge.code == code) {
                return vge;
            }
        }
        // An unknown code falls back to NOT_VIP rather than null, so callers never need a null
        // check.
        return NOT_VIP;
    }

    public static VipGradeEnum getByDesc(String desc) {
        for (VipGradeEnum vge : VipGradeEnum.values()) {
            if (vge.desc.equals(desc)) {
                return vge;
            }
        }
        // Matching is exact and case-sensitive; a null or unmatched desc yields NOT_VIP.
        return NOT_VIP;
    }
}
