package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * A user I invited (我的盟友).
 */
@Data
public class UserInvitationInfo {
    /**
     * Boxed Integer id that may be null; check before unboxing.
     */
    private Integer id;
    private String nickname;
    private String photos;
    /**
     * 注册时间, shown as received.
     */
    private String createTime;
}
