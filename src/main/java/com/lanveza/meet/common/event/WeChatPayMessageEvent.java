/*
 * Lombok data class with a builder and no fields, so an instance carries nothing beyond its type.
 */
package com.lanveza.meet.common.event;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WeChatPayMessageEvent {
}
