/*
 * Shows toasts from any thread with the context held by RuntimeData. Calls made off the main
 * thread are posted to the main looper. Nothing is shown while that context is null.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.constant.RuntimeData;

/**
 * 吐司：任意线程可调，总在主线程用应用上下文弹出
 */
public class ToastUtil {

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    /**
     * 分页加载到底时的提示
     */
    public static void noMoreData() {
        Context context = RuntimeData.getInstance().getContext();
        if (context != null) {
            show(context.getString(R.string.no_more_data), Toast.LENGTH_SHORT);
        }
    }

    private static void show(String message, int duration) {
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return;
        }
        Runnable r = () -> Toast.makeText(context, message, duration).show();
        // On the main thread the toast is shown at once; from any other thread it is posted, so it
        // appears after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
