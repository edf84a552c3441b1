/*
 * Wraps the changed chat intimacy value as an event payload; other packages build it with the
 * builder because the constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.LoveValue;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 聊天亲密值变化事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class LoveValueEvent {
    private LoveValue loveValue;
}
