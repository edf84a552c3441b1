/*
 * Carries the new private-message unread count; other packages create it with the builder because
 * the constructor is package-private.
 */
package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 密聊消息未读数量更新事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PrivateMessageUnreadUpdateEvent {
    private int unreadCount;
}
