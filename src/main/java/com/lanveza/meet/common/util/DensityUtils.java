/*
 * Converts dp to px with the display density; e.g. 10dp at density 2.75 is 27.5, which rounds to
 * 28.
 */
package com.lanveza.meet.common.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入（负值也对称，如 -15dp）
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
