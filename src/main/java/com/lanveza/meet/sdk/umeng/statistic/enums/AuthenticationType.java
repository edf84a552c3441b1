/*
 * Certification types for statistics, using the same codes as a user's hasCertificate value and
 * looked up by code.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 用户认证类型, codes match UserInfo.hasCertificate (as in CertTypeEnum).
 */
@Getter
public enum AuthenticationType {
    UNKNOWN(-1,"未知"),
    NOT_CERT(0,"未认证"),
    NORMAL(1,"普通认证"),
    FAST(2,"快捷认证"),
    ADMIN(3,"管理员认证"),
    ;

    int code;
    String desc;

    AuthenticationType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Unmatched codes return UNKNOWN, never null.
     */
    public static AuthenticationType getByCode(int code) {
        // A linear scan of values(): code 2 gives FAST, -1 matches UNKNOWN directly, and 7 falls
        // through to UNKNOWN.
        for(AuthenticationType type : values()) {
            if(type.getCode() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
