package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * 系统通知, with the profile of the user it is about.
 */
@Data
public class SystemAlert {
    /**
     * Boxed Long id; compare with equals().
     */
    private Long id;
    /**
     * SystemAlertTypeEnum code.
     */
    private int type;
    private String content;
    /**
     * 是否已读: 0 未读, 1 已读.
     */
    private int hasRead;
    private String createTime;
    /**
     * Preformatted time shown instead of createTime when not empty.
     */
    private String createTimeLabel;

    // 相关用户信息
    private Long userId;
    private String nickname;
    private String photos;
    private String birthday;
    /**
     * JSON array of labels.
     */
    private String characterLabel;
    /**
     * Boxed coordinates may be null; unboxing a null Double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
}
