/*
 * Lists the movement loading modes, codes 1 to 5, each with a Chinese label, and resolves a
 * requested code to its mode by scanning values().
 */
package com.lanveza.meet.common.enums;

public enum LoadMovementTypeEnum {

    /**
     * UNKNOWN has code -1 and an empty label; getByCode returns it for any code that matches
     * nothing, for example 0.
     */
    UNKNOWN(-1, ""),
    RECOMMENT(1,"发现/推荐"),
    ATTENTION(2,"关注"),
    NEARBY(3,"附近"),
    MYSELF(4,"我的动态"),
    OTHER_USER(5,"其他用户的动态"),
    ;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    LoadMovementTypeEnum(int code, String msg){
        this.code = code;
        this.msg = msg;
    }

    public static LoadMovementTypeEnum  getByCode(int code){
        for(LoadMovementTypeEnum lmte:LoadMovementTypeEnum.values()){
            if(code == lmte.code){
                return lmte;
            }
        }
        return UNKNOWN;
    }
}
