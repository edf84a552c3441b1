package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.IncomeTips;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 收益播报会话状态事件, parsed from IM messages (hence the no-arg constructor) or built
 * from an income NoticeEvent.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class IncomeTipsEvent {
    /**
     * Same conversation fields as NoticeEvent and SystemAlertEvent; only the payload type in
     * incomeTips differs.
     */
    private String title;
    private String noticeIcon;
    private long lastMessageTime;
    private int unreadCount;
    private IncomeTips incomeTips;
}
