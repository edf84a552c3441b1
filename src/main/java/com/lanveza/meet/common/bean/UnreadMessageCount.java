/*
 * Holds three unread counters as boxed Integers, so each may be null when no value was set.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class UnreadMessageCount {
    /**
     * 未读数: 喜欢我, 看过我, 私信.
     */
    private Integer unreadCountLikeMe;
    private Integer unreadCountLookMe;
    private Integer unreadCountPrivateMessage;
}
