/*
 * Pairs a message type code with its content string, created through Lombok's builder.
 */
package com.lanveza.meet.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CustomMessageBean {
  int messageType;
  String messageContent;
}
