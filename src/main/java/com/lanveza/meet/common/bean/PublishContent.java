/*
 * Holds one published item's terms (commission, limits on who may respond, welcome-gift counts and
 * status) together with flat profile fields of a user. It is a plain Serializable carrier whose
 * accessors come from Lombok, so no logic runs when values are set or read.
 */
package com.lanveza.meet.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class PublishContent implements Serializable {

    private Long id;

    private Long userId;

    /**
     * Primitive int, so an unset value reads as 0 rather than null; the same holds for the other
     * int fields.
     */
    private int type;

    private Long contentId;

    private Long categoryId;

    private String content;

    /**
     * 佣金
     */
    private Double commission;

    /**
     * 对象必须VIP等级
     */
    private int vipLimit;

    /**
     * 对象必须达到爱心值
     */
    private int loveValueLimit;

    /**
     * 对方可否通电话
     */
    private int canVoice;

    /**
     * 对象点频信用分要求
     */
    private Double creditScoreLimit;

    /**
     * 对方必须已认证
     */
    private int certificateLimit;

    /**
     * 欢迎礼份数
     */
    private Integer welcomeGiftCount;

    /**
     * 每份金额
     */
    private Integer welcomeGiftAmountEach;

    /**
     * 剩余可领取份数
     */
    private Integer welcomeGiftRemainderCount;

    /**
     * 状态
     */
    private int status;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    private String nickname;

    private Integer gender;

    private int onlineStatus;

    private String birthday;

    private String photos;

    private String mobile;

    private String wxAccount;

    private String qqAccount;

    private String characterLabel;

    private Integer vipGrade;

    private String vipExpireTime;

    private Integer hasCertificate;

    private String profession;

    private String incomeYear;

    private String car;

    private Integer height;

    private Integer weight;

    private Double latitude;

    private Double longitude;

}
