/*
 * Opens WebViewActivity, either with a WebviewInfoEnum entry or with a plain title and URL. Every
 * variant builds its Intent with FLAG_ACTIVITY_NEW_TASK and starts it through AppManager, not
 * through the context it was given.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.manager.AppManager;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.ui.activity.WebViewActivity;

/**
 * 跳转WebViewActivity的工具类
 *
 */
public class ToWebViewActivityUtil {

    /**
     * 根据 WebviewInfoEnum 跳转至 WebViewActivity
     */
    public static void withInfo(WebviewInfoEnum webviewInfoEnum) {
        // Callers without a context get the app-wide context from RuntimeData.
        withInfo(RuntimeData.getInstance().getContext(), webviewInfoEnum);
    }

    /**
     * 根据 WebviewInfoEnum 跳转至 WebViewActivity
     */
    public static void withInfo(Context context, WebviewInfoEnum webviewInfoEnum) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("webviewEnumInfo", webviewInfoEnum);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The given context is used only to build the Intent; AppManager does the actual start.
        AppManager.getInstance().startActivity(intent);
    }

    /**
     * Title and URL go in as separate string extras, "webviewTitle" and "webviewUrl", instead of
     * an enum entry.
     */
    public static void withTitleAndUrl(String title, String url) {
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webviewUrl", url);
        bundle.putString("webviewTitle", title);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
    }
}
