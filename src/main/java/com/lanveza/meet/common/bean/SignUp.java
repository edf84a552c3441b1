/*
 * Holds one sign-up record between a user and a target, plus target profile fields shown on pages;
 * Lombok @Data generates all accessors, equals, hashCode and toString.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class SignUp {
    private Long id;
    private Long userId;
    private Long targetId;
    private Long publishContentId;
    private String publishContent;
    private Double publishContentCommission;
    /**
     * Starts at 0 rather than null when a new object is built.
     */
    private Integer canTempChat = 0;
    /**
     * Primitive ints read 0 when never set, outside the listed codes 1 to 5 and 1 to 3.
     */
    private int status;
    private int signUpType;
    //投递表示谁投递谁的信息
    /**
     * status `:
     * 1 信息已经发送给第三方（已投递）
     * 2 第三方同意(对方同意）
     * 3 第三方拒绝（对方拒绝）
     * 4 交换了号码（已互换微信）
     * 5 聊天（已聊天）
     * <p>
     * signUp_type :
     * 1 邂逅
     * 2 缘分问答
     * 3 好友问答
     */

    private String requestTime;
    private String responseTime;

    // 这部分信息主要用于显示在页面上
    private String targetNickname;
    private String targetPhotos;
    private Integer targetGender;
    private Integer targetHasCertificate;
    private Integer targetVipGrade;
    private Double targetLatitude;
    private Double targetLongitude;
    private String targetBirthday;
    private Double targetCreditScore;
    private String targetMobile;
}
