// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): the analytics service is not
// available here; only the members the app calls. Nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        log("preInit channel=" + channel);
    }

    /**
     * Ignores appKey and pushSecret, which the real init needs.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        log("init channel=" + channel + " deviceType=" + deviceType);
    }

    /** Logs an analytics call when logging was switched on; used by the other Umeng stand-ins. */
    public static void log(String msg) {
        if (logEnabled) {
            Log.d("UMengStandIn", msg);
        }
    }
}
