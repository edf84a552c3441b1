/*
 * Lombok accessors hold one credit score change for a user, with its reason code, note and record
 * timestamps.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CreditScoreHistory {
  private Long   id;
  private Long   userId;       // 用户id
  private Double amount;       // 操作分数
  /**
   * A primitive int, so an unset reason reads as 0, not null.
   */
  private int    reason;       // 原因分类
  private String comments;     // 原因说明
  private String createTime;   // 记录时间
  private String updateTime;   // 修改时间
}
