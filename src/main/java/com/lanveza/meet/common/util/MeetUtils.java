/*
 * Starts activities from the best context available and shows or hides the soft keyboard. Every
 * startActivity overload ends in startActivity(Context, Intent). The overloads without a context
 * call launchContext, which prefers RuntimeData's top activity and falls back to its stored
 * context.
 */
package com.lanveza.meet.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanveza.meet.common.constant.RuntimeData;

/**
 * 页面跳转和软键盘
 */
public class MeetUtils {

    public static void startActivity(Class<?> clazz) {
        startActivity(new Intent(launchContext(), clazz));
    }

    /**
     * 带一个 long 参数跳转，如 ("userId", 123)
     */
    public static void startActivity(Class<?> clazz, String key, long value) {
        startActivity(new Intent(launchContext(), clazz).putExtra(key, value));
    }

    /**
     * 从栈顶页面跳转；还没有页面时用应用上下文，并加 FLAG_ACTIVITY_NEW_TASK
     */
    public static void startActivity(Intent intent) {
        startActivity(launchContext(), intent);
    }

    /**
     * 不是 Activity 的上下文要加 FLAG_ACTIVITY_NEW_TASK 才能启动页面
     */
    public static void startActivity(Context context, Intent intent) {
        // With the application-context fallback, this flag is what lets the launch succeed; an
        // activity context keeps the new page in its current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Context launchContext() {
        // Both values are read from RuntimeData at call time, so the newest top activity is used.
        Activity top = RuntimeData.getInstance().getTopActivity();
        return top != null ? top : RuntimeData.getInstance().getContext();
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A view that is not attached has no window token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 先让控件获得焦点再弹出键盘
     */
    public static void showKeyboard(Context context, View view) {
        // Focus comes first because showSoftInput only acts on the view that currently holds input
        // focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
