/*
 * Opens a URL in whatever app handles ACTION_VIEW for it, and logs instead of crashing when no app
 * does.
 */
package com.lanveza.meet.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转外部应用
 */
public class IntentUtil {
    private static final String TAG = "IntentUtil";

    /**
     * 用浏览器（或能打开该地址的应用市场）打开地址
     */
    public static void goBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no app can open " + url);
        }
    }
}
