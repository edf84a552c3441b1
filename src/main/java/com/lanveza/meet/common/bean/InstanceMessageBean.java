/*
 * Pairs a numeric message type code with its text content.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class InstanceMessageBean {

    /**
     * 消息类型，1是系统消息，2是邮件，3是文本消息，4是语音
     */
    int messageType;

    /**
     * 消息内容
     */
    String messageContent;
}
