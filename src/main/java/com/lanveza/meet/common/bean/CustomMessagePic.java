/*
 * Holds a picture message's image URL and its thumbnail URL.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CustomMessagePic {
  String picUrl;
  String thumbPicUrl;
}
