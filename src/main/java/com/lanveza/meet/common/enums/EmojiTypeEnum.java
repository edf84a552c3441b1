/*
 * Classifies emoji kinds by integer code 0 to 3, each with a Chinese label, and looks one up by
 * code, falling back to UNKNOWN.
 */
package com.lanveza.meet.common.enums;

public enum EmojiTypeEnum {
    UNKNOWN(0, "未知"),
    TEXT(1,"文本"),
    STICKER(2,"表情"),
    GIF(3,"动图"),
    ;

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * The Integer parameter is unboxed into the int field; the constants above pass only literals,
     * so the unboxing never sees null.
     */
    EmojiTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static EmojiTypeEnum getByCode(int code){
        for(EmojiTypeEnum ete:EmojiTypeEnum.values()){
            if(ete.getCode() == code){
                return ete;
            }
        }
        return UNKNOWN;
    }
}
