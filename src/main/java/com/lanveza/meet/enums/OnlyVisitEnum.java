package com.lanveza.meet.enums;

import lombok.Getter;

/**
 * Where an attention (follow) request comes from, sent to the server as its code: NO is a plain
 * follow, YES a follow made while only visiting a profile, LEFT/RIGHT a swipe on a nearby user card.
 */
@Getter
public enum OnlyVisitEnum {

    NO(0, "关注"),
    YES(1, "访问时关注"),
    LEFT(2, "左滑"),
    RIGHT(3, "右滑");

    /**
     * The code is what the server receives, so existing codes must keep their numbers.
     */
    private int code;

    private String desc;

    OnlyVisitEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
