/*
 * Maps integer red-packet status codes to constants, using 0 to 3 for the waiting, refused and
 * expired states and 100 for acceptance.
 */
package com.lanveza.meet.common.enums;

public enum RedbagStatusEnum {
    WAITINT_PAY(0,"等待支付"),
    WAITINT_ACCEPT(1,"等待接受"),
    REFUSE(2,"拒绝"),
    EXPEIRED(3,"已过期"),
    ACCEPTED(100,"接受成功")
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    RedbagStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for codes outside the listed set, for example 4 or 99, so callers must handle a
     * missing status.
     */
    public static RedbagStatusEnum getByCode(int code){
        for(RedbagStatusEnum rse:RedbagStatusEnum.values()){
            if(rse.getCode() == code){
                return rse;
            }
        }
        return null;
    }
}
