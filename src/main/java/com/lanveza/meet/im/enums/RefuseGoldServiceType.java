/*
 * Lists two refusal triggers, manual or automatic when a countdown ends, each with an int code and
 * a Chinese description.
 */
package com.lanveza.meet.im.enums;

public enum RefuseGoldServiceType {
    MANUAL(1, "手动"),
    AUTO(2, "倒计时结束自动");


    int code;
    String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    RefuseGoldServiceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
