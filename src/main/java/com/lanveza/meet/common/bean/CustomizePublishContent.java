/*
 * Plain data holder for a user's custom posting text, with Lombok @Data generating its accessors,
 * equals and hashCode.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class CustomizePublishContent {


    /** 文案id */
    private Long id;

    /** 所属用户 */
    private Long userId;

    /** 文案内容 */
    private String content;

    /** 是否自审核通过答案 1 通过 0未通过 */
    private Integer audited;

    /** 文案类型，0=动态，1=风采，2=片段 */
    private int category;

    public CustomizePublishContent() {
    }

}
