/*
 * Codes a user's membership level, from -1 for unknown through 2 for diamond, and maps a raw code
 * back to its constant.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum VipType {
    UNKNOWN(-1,"未知"),
    NOT_VIP(0,"普通"),
    GOLD(1,"黄金会员"),
    DIAMOND(2,"钻石会员"),
    ;

    int code;
    String desc;

    VipType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order and returns the first match; an unmatched code such as 5 yields
     * UNKNOWN.
     */
    public static VipType getByCode(int code) {
        for(VipType type : values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
