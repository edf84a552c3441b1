package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @descriptio 拨打电话事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class CallPhoneEvent {

    /**
     * Public field, so it can be read or changed directly as well as through the accessors.
     */
    public String mobilePhone;

}
