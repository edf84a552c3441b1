/*
 * Kinds of received message for statistics; only one is defined, NORMAL with code 0.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 收到的消息类型
 */
@Getter
public enum MessageType {
    NORMAL(0,"普通消息"),
    ;
    int code;
    String desc;

    MessageType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
