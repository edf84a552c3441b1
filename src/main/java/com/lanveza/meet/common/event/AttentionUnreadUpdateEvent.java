package com.lanveza.meet.common.event;

import com.lanveza.meet.common.enums.AttentionCategoryEnum;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @描述 通知类型未读数量更新事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class AttentionUnreadUpdateEvent {
    /**
     * Either builder field may be left unset, leaving category null and unreadCount 0.
     */
    private AttentionCategoryEnum category;
    private int unreadCount;
}
