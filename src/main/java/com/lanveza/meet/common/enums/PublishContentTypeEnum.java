/*
 * Maps integer content-type codes 1 to 3 to constants. INTEREST and SKILLED share the same
 * description, so the description cannot be used to tell them apart.
 */
package com.lanveza.meet.common.enums;

public enum PublishContentTypeEnum {

    INTEREST(1,"见面邀约"),
    SKILLED(2,"见面邀约"),
    GOLD_SERVICER_SKILLED(3,"24h情感屋"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PublishContentTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns null when no code matches, for example 0 or 4, so callers must handle that case.
     */
    public static PublishContentTypeEnum getByCode(int code){
        for(PublishContentTypeEnum pcte:PublishContentTypeEnum.values()){
            if(pcte.getCode() == code){
                return pcte;
            }
        }
        return null;
    }
}
