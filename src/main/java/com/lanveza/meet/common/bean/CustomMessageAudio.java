/*
 * Holds an audio message's remote URL, recording duration and local file path.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CustomMessageAudio {
  String audioUrl;
  int duration; //录音时长
  String localPath;
}
