package com.lanveza.meet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lanveza.meet.common.constant.RuntimeData;

/**
 * 应用入口：保存全局上下文，并把当前处于前台的页面记入 RuntimeData（对话框等以它为宿主）。
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        RuntimeData.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                RuntimeData.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                RuntimeData.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (RuntimeData.getInstance().getTopActivity() == activity) {
                    RuntimeData.getInstance().setTopActivity(null);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}
