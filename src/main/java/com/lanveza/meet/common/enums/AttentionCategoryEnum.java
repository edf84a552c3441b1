/*
 * Names the attention categories by integer code, each with a Chinese label, and converts a code
 * back to its category, falling back to a sentinel instead of null.
 */
package com.lanveza.meet.common.enums;

public enum AttentionCategoryEnum {

    /**
     * UNKNOWN's -1 lies outside the real codes 0 to 2, and getByCode returns it both for -1 itself
     * and for any code that matches nothing.
     */
    UNKNOWN(-1,"未知类型"),
    LIKE_ME(0,"粉丝"),
    LOOK_ME(1,"浏览过我"),
    ME_LIKE(2,"我的关注")
        ;

    private int categoryCode;
    private String categoryDesc;

    public int getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    AttentionCategoryEnum(int categoryCode, String categoryDesc) {
        this.categoryCode = categoryCode;
        this.categoryDesc = categoryDesc;
    }

    /**
     * 根据code查询类型，如果类型不存在，返回UNKNOWN
     * @param code
     * @return
     */
    public static AttentionCategoryEnum getByCode(int code){
        for(AttentionCategoryEnum ace:AttentionCategoryEnum.values()){
            if(ace.getCategoryCode() == code){
                return ace;
            }
        }
        return UNKNOWN;
    }
}
