package com.lanveza.meet.common.event;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 需要完善资料事件, parsed from an IM message; no field of it is read, the event type
 * alone is the signal.
 */
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class NeedCompleteUserInfoEvent {
}
