/*
 * Lists the batch operation kinds by integer code 1 to 3, each with a Chinese label, and finds one
 * by code through a scan of values().
 */
package com.lanveza.meet.common.enums;

public enum BatchOperateEnum {

    LOOK_ME(1,"看过"),
    ATTENTION(2,"关注"),
    ONLINE(3,"上线"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    BatchOperateEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static BatchOperateEnum getByCode(int code){
        for(BatchOperateEnum boe:BatchOperateEnum.values()){
            if(boe.getCode() == code){
                return boe;
            }
        }
        // No fallback constant exists, so an unmatched code such as 0 or 4 yields null.
        return null;
    }
}
