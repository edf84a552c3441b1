/*
 * Returns a device identifier kept in private SharedPreferences. On the first call it is derived
 * from the ANDROID_ID supplied by DeviceInfoUtil, or generated at random when that ID is empty.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识
 */
public class DeviceIDUtil {
    private static final String SP_NAME = "meet_device";
    private static final String KEY = "device_uuid";

    /**
     * 首次调用时生成：有 ANDROID_ID 就由它得出固定的 UUID，否则随机生成；之后都读存下来的值。
     */
    public static String getDeviceUUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY, "");
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        String androidId = DeviceInfoUtil.getAndroidID(context);
        uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
        sp.edit().putString(KEY, uuid).apply();
        return uuid;
    }
}
