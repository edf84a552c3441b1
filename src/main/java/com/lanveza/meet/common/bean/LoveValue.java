/*
 * Links a session, a user and a target user to a float love value.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class LoveValue {
    private Long id;
    private String sessionId;
    private Long userId;
    private Long targetUserId;
    private float loveValue;
}
