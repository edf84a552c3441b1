/*
 * Supplies values sent with API requests: a fixed API version, the device ID, the current token,
 * the app's version name and code, and the channel from manifest meta-data. Version name, version
 * code and channel are read from PackageManager once and kept in static fields. An empty string or
 * 0 in a field means it has not been loaded yet. A failed lookup leaves the field unset, so the
 * next call tries again. The token field is written by TokenUtil after a successful refresh.
 */
package com.lanveza.meet.net.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.lanveza.meet.common.util.DeviceIDUtil;

public class ApiHeaderInfoUtil {

    private static String appVersionName = "";
    private static long appVersionCode;
    /**
     * Public so TokenUtil can replace it after a refresh; stays empty until the first successful
     * refresh.
     */
    public static String token = "";
    private static String channel = "";

    public static String apiVersion(){
        return "v1";
    }

    public static String deviceId(Context context){
        return DeviceIDUtil.getDeviceUUID(context);
    }

    public static String token(){
        return token;
    }

    public static String appVersionName(Context context){
        // An empty string means not yet loaded, so the first call pays for the PackageManager
        // lookup.
        if (!appVersionName.equals("")){
            return appVersionName;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            appVersionName = pi.versionName;
            return appVersionName;
        } catch (PackageManager.NameNotFoundException err) {
            err.printStackTrace();
        }
        // The fallback is returned but not stored, so a later call retries the lookup.
        return "未知";
    }

    public static long appVersionCode(Context context){
        // 0 doubles as "not loaded" and as the failure result, so a failed lookup is retried on
        // every call.
        if (appVersionCode != 0){
            return appVersionCode;
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            // PackageInfoCompat returns the long version code on every API level, not just where
            // PackageInfo has getLongVersionCode.
            appVersionCode = PackageInfoCompat.getLongVersionCode(pi);
            return appVersionCode;
        } catch (PackageManager.NameNotFoundException err) {
            err.printStackTrace();
        }
        return 0;
    }



    public static String getAppChannel(Context context){
        if (!"".equals(channel)){
            return channel;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            try {
                // GET_META_DATA is required; without it metaData is not filled in and the channel
                // cannot be read.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    channel = applicationInfo.metaData.getString("CHANNEL");
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Stays empty when the lookup fails, so the next call retries it.
        return channel;
    }

}
