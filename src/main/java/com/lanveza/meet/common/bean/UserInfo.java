/*
 * Serializable bean holding one user's profile, balances, VIP and certificate data, location,
 * messaging identity, account bindings and switches; its only behaviour is Lombok's generated
 * accessors.
 */
package com.lanveza.meet.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so any added
 * field joins equality.
 */
@Data
public class UserInfo implements Serializable {
    private Long id;
    private String nickname;
    private String mobile;
    private Integer gender;
    private String birthday;
    private String profession;
    private String incomeYear;
    private String car;
    private Integer height;
    private Integer weight;
    private String photos;
    private String characterLabel;
    /**
     * This field and the next start as empty strings, not null, until set.
     */
    private String shadowLoverTypeDesc = "";
    private String shadowLoverIntroduct = "";
    private Float balance;
    private Integer vipGrade;
    private int currentRole;
    private Double creditScore;
    private String vipExpireTime;
    private Float canWithdrawCashSum;
    private Float hasWithdrawCash;
    private Double latitude;
    private Double longitude;
    private Integer thumbUpCount;
    private Integer hasCertificate;
    /**
     * Defaults to 0.0; the other Double fields start null.
     */
    private Double certificateAmount = 0.0;
    private Double frozenMoney;
    private Integer smsNotificationSwitch;
    private Integer autoHelloSwitch;
    private String autoHelloContent;
    private String timIdentity;
    private String timUserSign;
    private AccountBindInfo alipayBind;
    private AccountBindInfo wechatBind;
    private int isBindToCustomerService;
    //联系人方式
    private String wxAccount;
    private String qqAccount;
    private String invitationCode;
    private int remaindGroupHelloCount;

    /**
     * Both receive switches default to 1; other primitive int fields start at 0 and cannot be
     * null.
     */
    private int isReceiveOnlineHello = 1;
    private int isReceiveGroupHello = 1;
}
