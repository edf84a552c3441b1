package com.lanveza.meet.enums;

import lombok.Getter;

/**
 * The fixed pages WebViewActivity shows (agreements, notices, about us): a title and the page's
 * path on the app server (relative to HttpConstant.BaseServerUrl).
 * Passed to the activity as a Serializable extra under "webviewEnumInfo".
 */
@Getter
public enum WebviewInfoEnum {

    /**
     * Passed as a Serializable extra. Enums deserialize by constant name, so the activity gets
     * back the same constant.
     */
    USER_AGREE("用户协议", "h5/user_agree.html"),
    USER_SECRET("隐私政策", "h5/user_secret.html"),
    USER_INTRODUCT("新手指南", "h5/user_introduct.html"),
    CHARGE_AGREE("充值协议", "h5/charge_agree.html"),
    VIP_AGREE("会员服务协议", "h5/vip_agree.html"),
    WITHDRAW_AGREE("提现协议", "h5/withdraw_agree.html"),
    WITHDRAW_NOTICE("提现须知", "h5/withdraw_notice.html"),
    ABOUT_US("关于我们", "h5/about_us.html");

    private String title;

    /**
     * Paths have no leading slash and are resolved against HttpConstant.BaseServerUrl.
     */
    private String path;

    WebviewInfoEnum(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
