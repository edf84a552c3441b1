package com.lanveza.meet.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 第三方账号(支付宝/微信)绑定信息, held by UserInfo as alipayBind and wechatBind. Serializable
 * because UserInfo is passed in a Bundle.
 */
@Data
public class AccountBindInfo implements Serializable {
    /**
     * 是否绑定, compared with YesOrNoEnum codes (1 是, 0 否).
     */
    private int isBind;
    /**
     * 绑定账号的昵称, may be empty.
     */
    private String nickName;
    /**
     * 绑定账号的头像地址, may be empty.
     */
    private String avatar;
}
