/*
 * Maps the appointment status codes 1 to 4 to named constants, each with a Chinese label, and
 * turns a stored code back into its constant by scanning values().
 */
package com.lanveza.meet.common.enums;

public enum  AppointmentStatusEnum {

    WAITING_ACCEPT(1,"等待接受"),
    ACCEPTED(2,"已接受"),
    REFUSED(3,"已拒绝"),
    EXPIRED(4,"已过期")
     ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    AppointmentStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static AppointmentStatusEnum  getByCode(int code){
        for(AppointmentStatusEnum ase:AppointmentStatusEnum.values()){
            if(ase.getCode() == code){
                return ase;
            }
        }
        // There is no sentinel constant here, so an unmatched code such as 0 gives null and
        // callers must check before dereferencing.
        return null;
    }
}
