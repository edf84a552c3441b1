package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.Notice;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 通知会话状态事件, parsed from IM messages and RpNoticeList (hence the no-arg
 * constructor); notice is the latest notice shown as the conversation's last message.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class NoticeEvent {
    private String title;
    private String noticeIcon;
    private long lastMessageTime;
    private int unreadCount;
    /**
     * Fields the parser leaves unset keep Java defaults: null for title, noticeIcon and notice, 0
     * for time and count.
     */
    private Notice notice;
}
