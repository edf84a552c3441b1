/*
 * Static helpers that read device facts for request headers: manufacturer checks, model and OS
 * strings, network type, ANDROID_ID, IMEI and the wlan0 MAC address. The lookups that need
 * permissions or may fail return "NONE" or an empty string instead of throwing. The OAID, VAID and
 * AAID fields are shared mutable state that other code writes.
 */
package com.lanveza.meet.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息：接口请求头和获取 token 时上报
 */
public class DeviceInfoUtil {
    /**
     * 移动安全联盟的匿名设备标识，取到后由取值方写入；没取到时为空串
     */
    public static String OAID = "";
    public static String VAID = "";
    public static String AAID = "";

    public static boolean isBrandXiaoMi() {
        // MANUFACTURER is compared ignoring case, so "Xiaomi" and "XIAOMI" both match.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 手机厂商和型号，如 "Xiaomi MI 9"
     */
    public static String getPhoneInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统版本，如 "Android 10"
     */
    public static String getOS() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * 当前网络：WIFI、2G、3G、4G、5G，没有网络为 NONE
     */
    @SuppressLint("MissingPermission")
    public static String getNetMode(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo needs ACCESS_NETWORK_STATE; without it the SecurityException is
            // caught below and also gives NONE.
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            // Other non-mobile types, such as Ethernet, continue into the subtype switch, where an
            // unknown subtype reaches the default.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                // Every subtype not listed above, including UMTS, HSPA and unknown ones, is
                // reported as 3G.
                default:
                    return "3G";
            }
        } catch (Exception e) {
            // Any failure, including a missing permission or a null ConnectivityManager, is
            // reported as NONE.
            return "NONE";
        }
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may return null; callers get "" instead, which lets DeviceIDUtil fall back to a
        // random UUID.
        return id == null ? "" : id;
    }

    /**
     * 需要电话权限，Android 10 起应用取不到，取不到返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // For ordinary apps on Android 10 and later, getDeviceId throws SecurityException,
            // which the catch turns into "".
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * wlan0 的硬件地址，如 "a1:b2:c3:d4:e5:f6"；取不到返回空串
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is read; if there is none, the loop ends and ""
                // is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) {
                    continue;
                }
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x formats a byte as unsigned, so a byte of -95 prints as a1 rather than a
                    // negative value.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
