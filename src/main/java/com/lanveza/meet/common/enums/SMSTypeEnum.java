/*
 * Maps the integer SMS verification-code types 1 and 2 to constants with a description.
 */
package com.lanveza.meet.common.enums;

public enum SMSTypeEnum {
    SMS_NORMAL(1,"普通验证码"),
    SMS_VOICE(2,"语音验证码")
    ;
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    SMSTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null for any code other than 1 or 2, because there is no default type to fall back
     * on.
     */
    public static SMSTypeEnum getByCode(int code){
        for(SMSTypeEnum smste:SMSTypeEnum.values()){
            if(smste.getCode() == code){
                return smste;
            }
        }
        return null;
    }
}
