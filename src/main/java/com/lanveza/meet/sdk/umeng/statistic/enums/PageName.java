/*
 * Enumerates the pages that events are tagged with, each pairing a numeric code with a Chinese
 * label read through Lombok-generated getters.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum PageName {
    INTEREST_SKILL_LIST(1,"列表页"),
    NEARBY_USER(2,"附近人"),
    GOLD_SERVICE(3,"情感屋"),
    REQUIREMENT(4,"意见箱"),
    SYSTEM_ALERT(5,"系统提醒"),
    ATTENTION(6,"互动页面"),
    CONTACT_US(7,"联系我们")
    ;
    int code;
    String desc;

    PageName(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
