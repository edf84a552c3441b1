/*
 * Carries a gift message's name, URL and index, plus sender and target ids.
 */
package com.lanveza.meet.common.bean;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class CustomMessageGift {
  String giftName;
  String giftUrl;
  int giftIndex;
  Long senderId;
  Long targetId;
}
