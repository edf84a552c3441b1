package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @descriptio 客服通知未读数量更新事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class CustomerServiceMessageUnreadUpdateEvent {

    /**
     * Defaults to 0 when the builder leaves it unset.
     */
    private int unreadCount;
}
