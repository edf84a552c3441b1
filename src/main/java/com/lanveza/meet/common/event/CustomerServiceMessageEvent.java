package com.lanveza.meet.common.event;

import com.lanveza.meet.common.bean.CustomerServiceMessage;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @descriptio IM客服消息通知事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class CustomerServiceMessageEvent {
    /**
     * May be null if the builder never sets it; handlers should check.
     */
    private CustomerServiceMessage customerServiceMessage;
}
