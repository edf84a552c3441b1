/*
 * Describes a customer service account with nickname and avatar, an online flag, and current and
 * maximum load values.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CustomerService {
  private Long       id;
  private String     account;     // 账号
  private String     nickname;    // 昵称
  private String     avatar;      // 头像
  /**
   * Load and online fields are Integer objects, so any of them may be null when unset.
   */
  private Integer    currentLoad; // 当前负载值
  private Integer    maxLoad;     // 最大负载值
  private Integer    isOnline;    // 是否在线
  private String     createTime;  // 记录添加时间
  private String     updateTime;  // 记录修改时间
}
