/*
 * Maps the integer red-packet type codes 1 to 3 to constants with a description.
 */
package com.lanveza.meet.common.enums;

public enum RedbagTypeEnum {
    CHAT_REDBAG(1,"聊天红包"),
    CONTACT_REDBAG(2,"索要电话红包"),
    WX_REDBAG(3,"索要微信红包"),
    ;
    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    RedbagTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Checks the three constants in order. Any other code, including 0, returns null rather than a
     * default.
     */
    public static RedbagTypeEnum getByCode(int code){
        for(RedbagTypeEnum rte:RedbagTypeEnum.values()){
            if(rte.getCode() == code){
                return rte;
            }
        }
        return null;
    }
}
