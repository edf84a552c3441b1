/*
 * Defines the certification type codes -1 to 3, each with a Chinese label, and resolves a code to
 * its type by scanning values().
 */
package com.lanveza.meet.common.enums;

public enum CertTypeEnum {
    UNKNOWN(-1, "未知"),
    NOT(0,"未认证"),
    NORMAL(1,"普通认证"),
    FAST(2,"快捷认证"),
    ADMIN(3, "管理员认证")
    ;

    private int typeCode;
    private String typeDesc;

    public int getTypeCode() {
        return typeCode;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    CertTypeEnum(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public static CertTypeEnum getByCode(int code){
        for(CertTypeEnum cte:CertTypeEnum.values()){
            if(cte.getTypeCode() == code){
                return cte;
            }
        }
        // An unmatched code such as 7 maps to NOT (code 0), not UNKNOWN; UNKNOWN comes back only
        // when -1 itself is passed.
        return NOT;
    }
}
