/*
 * Names dialog kinds by integer code with a Chinese label; both fields are final, so each
 * constant's code and message are set once at construction.
 */
package com.lanveza.meet.common.enums;

public enum  DialogEnum {

    UNKNWON(0,"未知"),
    AUTH(1,"实名"),
    VIP(2,"会员"),
    ;

    private final int code;
    private final String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    DialogEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DialogEnum getByValue(final int code){
        for(DialogEnum de:DialogEnum.values()){
            if(de.getCode() == code){
                return de;
            }
        }
        // Any code other than 1 or 2 yields UNKNWON, whose own code is 0.
        return UNKNWON;
    }


}
