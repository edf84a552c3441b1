package com.lanveza.meet.sdk.umeng.fastlogin;

import lombok.Builder;
import lombok.Data;

/**
 * 微信授权回调信息
 */
@Data
@Builder
public class WxUserInfo {

    /**
     * 普通用户唯一标识
     *
     * json返回为openid字段消息
     */
    private String openid;

    /**
     * 普通用户全局唯一标识
     *
     * json返回为uid字段消息
     */
    private String unionid;

    /**
     * 普通用户昵称
     *
     * json返回为name字段消息
     */
    private String nickname;

    /**
     * 普通用户性别
     *
     * json返回为gender字段消息
     */
    private String gender;

    /**
     * 普通用户个人资料填写的省份
     *
     * json返回为prvinice字段消息
     */
    private String province;

    /**
     * 普通用户所在国家
     *
     * json返回为country字段消息
     */
    private String country;

    /**
     * 用户头像
     *
     * json返回为iconurl字段消息
     */
    private String headimgurl;

}
