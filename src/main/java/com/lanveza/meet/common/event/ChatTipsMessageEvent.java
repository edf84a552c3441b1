package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description IM中的提示消息
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class ChatTipsMessageEvent {
    /**
     * Holds the text of an IM tip message; it may be null if the builder never sets it.
     */
    private String message;
}
