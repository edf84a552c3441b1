/*
 * Classifies a software update as forced, brand or normal, coded 1 to 3, with labels read through
 * Lombok getters.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

@Getter
public enum SoftUpdateType {
    FORCE_UPDATE(1,"强制升级"),
    BRAND_UPDATE(2,"品牌升级"),
    NORMAL(3,"普通升级")
    ;
    int code;
    String desc;

    SoftUpdateType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
