/*
 * Maps integer category codes 0 to 4 for published content to constants. PageDirectEnum uses these
 * descriptions as page tags, so editing a description changes those tag chains.
 */
package com.lanveza.meet.common.enums;

public enum PublishCategoryEnum {
    PUBLISH(0,"发布"),
    TO_BE_CONFIRM(1,"收到的邀约"),
    APPLYING(2,"邀约中"),
    FINISH(3,"邀约成功"),
    CANCEL(4,"已取消"),
    ;
    private int categoryCode;
    private String categoryDesc;

    public int getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    PublishCategoryEnum(int categoryCode, String categoryDesc) {
        this.categoryCode = categoryCode;
        this.categoryDesc = categoryDesc;
    }

    /**
     * Falls back to PUBLISH (code 0), so an unknown code such as 9 cannot be told apart from a
     * genuine PUBLISH code.
     */
    public static PublishCategoryEnum getByCode(int code){
        for(PublishCategoryEnum pce:PublishCategoryEnum.values()){
            if(pce.getCategoryCode() == code){
                return pce;
            }
        }
        return PUBLISH;
    }
}
