package com.lanveza.meet.common.enums;

import lombok.Getter;

@Getter
public enum YesOrNoEnum {

    YES(1, "是"),
    NO(0, "否"),
    UNKNOWN(-1, "未知");

    private int typeCode;

    private String typeDesc;

    YesOrNoEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public static YesOrNoEnum getByCode(int typeCode) {
        for (YesOrNoEnum yone : YesOrNoEnum.values()) {
            if (yone.getTypeCode() == typeCode) {
                return yone;
            }
        }
        // Any code other than 1 or 0 maps to UNKNOWN (-1), never null.
        return UNKNOWN;
    }
}
