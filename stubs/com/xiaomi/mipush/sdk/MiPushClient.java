// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk.MiPushClient): there is no Xiaomi push service
// here, so registration does nothing; only the members the app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /**
     * Does nothing here, unlike MiPush, which registers the app with the Xiaomi push service.
     */
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
