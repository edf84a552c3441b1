/*
 * Describes a custom emoji message, including the emoji image's id, pixel width and height, and
 * animation flag.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CustomMessageEmoji {
  private String emojiContent;      // 自定义表情信息
  private String emojiId;
  private int emojiType;
  private String emojiImageId;
  private int emojiImageWidth;
  private int emojiImageHeight;
  /**
   * Lombok names this getter isEmojiImageIsAnimated.
   */
  private boolean emojiImageIsAnimated;
}
