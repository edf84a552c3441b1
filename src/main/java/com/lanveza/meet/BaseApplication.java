package com.lanveza.meet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.config.AccountConfig;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.net.http.RetrofitDownloadManager;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.util.ApiHeaderInfoUtil;
import com.lanveza.meet.sdk.umeng.UMengSDK;
import com.lanveza.meet.sharetrace.ShareInstallInfo;
import com.lanveza.meet.sharetrace.ShareInstallListener;
import com.lanveza.meet.sharetrace.ShareTraceUtil;
import com.lanveza.meet.util.PushConfigUtil;

/**
 * 应用入口：保存全局上下文，并把当前处于前台的页面记入 RuntimeData（对话框等以它为宿主）；
 * 建好网络请求；用户同意协议后（SplashActivity 首次同意时，或以后每次启动）初始化第三方 SDK。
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
        RetrofitManager.init(this);
        RetrofitDownloadManager.init(this);
        UMengSDK.preInit(this, ApiHeaderInfoUtil.getAppChannel(this));
        if (SpConfig.getInstance().getHasAgreeDialog()) {
            initThirdPartSDK();
        }
    }

    /**
     * 第三方 SDK：统计与分享、IM、离线推送、安装来源（邀请人）
     */
    public void initThirdPartSDK() {
        UMengSDK.init(this, ApiHeaderInfoUtil.getAppChannel(this));
        IMManager.init(this, AccountConfig.TecentSDKAPPID);
        PushConfigUtil.setIMPushConfig();
        PushConfigUtil.setHuaWeiPushConfig();
        ShareTraceUtil.init(this);
        ShareTraceUtil.getInstallTrace(new ShareInstallListener() {
            @Override
            public void onInstall(ShareInstallInfo info) {
                SpConfig.getInstance().saveShareInstallInfo(JsonUtil.toJson(info));
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
