/*
 * Holds one red-packet record between two users, with accessors, equality and toString generated
 * by Lombok.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class Redbag {

    private Long id;

    private Long userId;

    private Long targetUserId;

    private int type;

    private String content;

    private Integer amount;

    private int status;

    private String expireTime;

    private String createTime;

    private String updateTime;

}
