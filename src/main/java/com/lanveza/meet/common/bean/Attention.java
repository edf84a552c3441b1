/*
 * Holds one record linking a user to a target, with each side's profile fields copied in beside
 * the ids; Lombok generates getters, setters, equals, hashCode and toString.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Attention {
    private Long id;

    private Long userId;

    private Long targetId;

    private String updateTime;

    /**
     * Starts as 1 instead of null on every new instance.
     */
    private Integer isRead = 1;

    private String userNickname = "";

    private String userPhotos = "";

    private String userProfession = "";

    /**
     * Unlike most neighbouring fields this has no default, so it stays null until set.
     */
    private String userCharacterLabel;

    private String userCar = "";

    private String userIncomeYear = "";

    private Integer userHeight = 0;

    private Integer userWeight = 0;

    private String userUpdateTime = "";

    private String targetUserNickname = "";

    private String targetUserPhotos = "";

    private String targetUserProfession = "";

    /**
     * Has no default either, so it also stays null until set.
     */
    private String targetUserCharacterLabel;

    private String targetUserCar = "";

    private String targetUserIncomeYear = "";

    private Integer targetUserHeight = 0;

    private Integer targetUserWeight = 0;

    private String targetUserUpdateTime = "";

    private String timeLabel;
}
