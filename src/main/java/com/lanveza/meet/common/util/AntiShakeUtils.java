/*
 * Debounces clicks per view by keeping the last accepted click time in the view's own tag.
 */
package com.lanveza.meet.common.util;

import android.os.SystemClock;
import android.view.View;

import com.lanveza.meet.common.R;

/**
 * 防抖：同一个控件在间隔内的重复点击视为无效
 */
public class AntiShakeUtils {
    private static final long INTERVAL = 1000;

    /**
     * 距该控件上次有效点击不足 1 秒返回 true（调用方直接 return）；否则记下本次时间并返回 false。
     * 时间存在控件自己的 tag 里，所以不同控件互不影响。
     */
    public static boolean isInvalidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        Object last = view.getTag(R.id.anti_shake_last_click);
        // Example: clicks at 0 ms and 600 ms; the second is rejected without updating the stored
        // time, so a click at 1000 ms is accepted.
        if (last instanceof Long && now - (Long) last < INTERVAL) {
            return true;
        }
        view.setTag(R.id.anti_shake_last_click, now);
        return false;
    }
}
