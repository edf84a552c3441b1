/*
 * Carries the new location as an event payload; other packages build it with the builder because
 * the constructor is package-private.
 */
package com.lanveza.meet.common.event;

import com.lanveza.meet.sdk.lbs.LocationInfo;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 定位变化事件
 */
@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class LocationEvent {
    private LocationInfo locationInfo;
}
