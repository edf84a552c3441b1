/*
 * Pairs each push platform constant with an int code and a long business id, both exposed through
 * plain getters.
 */
package com.lanveza.meet.im.enums;

public enum PushPlatformType {
    HUAWEI(1, 13119),
    XIAOMI(2, 13121),
    VIVO(3, 13173),
    OPPO(4, 13122);

    public int getCode() {
        return code;
    }

    public long getBusinessId() {
        return businessId;
    }

    int code;
    long businessId;

    PushPlatformType(int code, long businessId) {
        this.code = code;
        this.businessId = businessId;
    }
}
