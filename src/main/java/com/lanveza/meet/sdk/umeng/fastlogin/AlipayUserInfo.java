package com.lanveza.meet.sdk.umeng.fastlogin;

import lombok.Builder;
import lombok.Data;

/**
 * 支付宝授权成功回调用户信息
 */
@Data
@Builder
public class AlipayUserInfo {
    /**
     * 用户编号|支付宝
     */
    private String userId;

    /**
     * 用户头像
     */
    private String avatar;

    /**
     * 用户昵称
     */
    private String nickName;

    /**
     * 用户所在省份
     */
    private String province;

    /**
     * 用户所在城市
     */
    private String city;

    /**
     * 性别
     */
    private String gender;
}
