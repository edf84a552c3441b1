/*
 * Holds one customer-service chat session as a flat record, with Lombok generating accessors,
 * toString, and equality that compares every field.
 */
package com.lanveza.meet.common.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
@EqualsAndHashCode
public class CustomerServiceChatSessionInfo {
    String sessionId;
    String photos;
    String nickName;
    String senderId;
    String receiverId;
    String createTime;
    String updateTime;

    /**
     * 是否为付费用户
     */
    int isPaymentUser;
    /**
     * 剩余免费信息条数
     */
    int ramaindFreeMessageCount;

    /**
     * 是否为影子情人
     */
    int isShadowLover;
    /**
     * Boxed Long, so it can be null, unlike the int flags above.
     */
    Long customerServiceUserId;
    private int onlineStatus;
    private String address;
}
