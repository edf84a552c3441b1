package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.SystemAlert;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 系统提醒会话状态事件, parsed from IM messages and RpSystemAlert (hence the no-arg
 * constructor); systemAlert is the latest alert shown as the conversation's last message.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SystemAlertEvent {
    /**
     * Same fields as NoticeEvent apart from the payload. When parsed through the no-arg
     * constructor, unset fields stay null or 0.
     */
    private String title;
    private String noticeIcon;
    private long lastMessageTime;
    private int unreadCount;
    private SystemAlert systemAlert;
}
