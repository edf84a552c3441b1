/*
 * Enumerates user actions for statistics, with codes 1 through 10 each used once, from entering a
 * page to clicking contact us.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum UserAction {
    COME_IN_PAGE(1,"进入页面"),
    /**
     * The labels mark this as the male user's meeting invitation and the next as the female
     * user's.
     */
    CLICK_INTEREST(2,"点击男生见面邀约"),
    CLICK_SKILL(3,"点击女生见面邀约"),
    CLICK_NEARY_USER(4,"点击附近人"),
    CLICK_GOLD_SERVICE(5,"点击情感屋客服"),
    CLICK_SYSTEM_ALERT(6,"点击系统提醒"),
    CLICK_LOOK_ME(7,"点击浏览过我"),
    CLICK_LIKE_ME(8,"点击粉丝"),
    CLICK_REQUIRE(9,"意见箱"),
    CLICK_CONSTACT(10,"点击联系我们")
    ;

    int code;
    String desc;

    UserAction(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
