/*
 * Returns the screen width in pixels from the context's display metrics, as reported for its
 * current configuration.
 */
package com.lanveza.meet.common.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
