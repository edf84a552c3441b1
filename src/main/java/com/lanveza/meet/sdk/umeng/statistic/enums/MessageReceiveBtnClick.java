/*
 * Buttons on the chat screen before payment, coded 0 to 4: voice call, red packet, WeChat
 * exchange, SMS notice and phone request.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 付费前聊天页面点击的按钮
 */
@Getter
public enum MessageReceiveBtnClick {
    AUDIO(0,"语音通话"),
    REDBAG(1,"红包"),
    APPOINTMENT(2,"交换微信"),
    SMS_NOTIFICATION(3,"短信通知"),
    REQUEST_CALL(4,"索要电话"),
    ;
    int code;
    String desc;

    MessageReceiveBtnClick(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
