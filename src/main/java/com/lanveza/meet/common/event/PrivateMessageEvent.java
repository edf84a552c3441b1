package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.PrivateMessage;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 密聊消息事件 (new message, read receipt), told apart by the RxBus code
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class PrivateMessageEvent {
    private PrivateMessage message;
}
