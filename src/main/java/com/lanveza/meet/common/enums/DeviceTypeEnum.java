/*
 * Maps client device type codes to ANDROID or APPLE, with UNKNOWN as the fallback, each carrying a
 * Chinese label.
 */
package com.lanveza.meet.common.enums;

public enum DeviceTypeEnum {

    UNKNOWN(0, "未知"),
    ANDROID(1,"安卓"),
    APPLE(2,"苹果"),

    ;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    DeviceTypeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static DeviceTypeEnum getByCode(int code){
        // This is a fixed switch, not a scan of values(), so a new constant also needs a case here
        // or its code will resolve to UNKNOWN.
        switch (code){
            case 1 : return ANDROID;
            case 2 : return APPLE;
            default: return UNKNOWN;
        }
    }
}
