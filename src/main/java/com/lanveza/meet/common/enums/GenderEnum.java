/*
 * Maps gender codes, 1 for BOY and 2 for GIRL, to constants with a Chinese label, and accepts a
 * nullable Integer code for lookup.
 */
package com.lanveza.meet.common.enums;

public enum GenderEnum {

    UNKNWON(0,"未知"),
    GIRL(2,"女"),
    BOY(1,"男"),
    ;

    private final int code;
    private final String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    GenderEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static GenderEnum getByValue(Integer code){
        // The null guard is needed because the comparison below unboxes code and would otherwise
        // throw a NullPointerException.
        if(code == null){
            return UNKNWON;
        }
        for(GenderEnum ge:GenderEnum.values()){
            if(ge.getCode() == code){
                return ge;
            }
        }
        return UNKNWON;
    }
}
