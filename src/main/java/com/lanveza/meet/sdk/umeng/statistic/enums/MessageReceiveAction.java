/*
 * Actions in the received-message event before payment: receiving a message (0) or a button click
 * (1).
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 付费前收到消息事件的动作
 */
@Getter
public enum MessageReceiveAction {
    RECEIVE_MESSAGE(0,"收到消息"),
    BUTTON_CLICK(1,"按钮点击"),
    ;
    int code;
    String desc;

    MessageReceiveAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
