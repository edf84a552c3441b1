package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * One entry of my blacklist; target is the blocked user.
 */
@Data
public class UserBlacklist {
    /**
     * Boxed Long; compare targetId with equals(), not ==.
     */
    private Long targetId;
    private String targetNickname;
    private String targetPhotos;
}
