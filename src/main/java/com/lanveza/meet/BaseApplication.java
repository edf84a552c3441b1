/*
 * Stores the single application object for static access and records the most recently created or
 * resumed activity in RuntimeData. On every start it sets up the two HTTP clients and
 * pre-initialises analytics, but the remaining SDK setup runs only when the saved agreement flag
 * is true. The chat listener reads the recorded activity to decide whether a message deserves a
 * notification. It is registered only inside initThirdPartSDK, so no notification is posted before
 * that call.
 */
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
import com.lanveza.meet.notification.NotificationUtils;
import com.lanveza.meet.receiver.NotificationClickReceiver;
import com.lanveza.meet.ui.activity.ChatActivity;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 应用入口：保存全局上下文，并把当前处于前台的页面记入 RuntimeData（对话框等以它为宿主）；
 * 建好网络请求；用户同意协议后（SplashActivity 首次同意时，或以后每次启动）初始化第三方 SDK；
 * 收到别人的单聊消息而其聊天页没有打开时，发一条本地通知（NotificationUtils）。
 * 离线推送在 IM 登录之后注册（UserInfoHandleUtil）。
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
        // Assigned before anything else runs, so getInstance and getContext return null only
        // before onCreate.
        instance = this;
        RuntimeData.getInstance().setContext(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Recording on creation too makes a just-created activity the top one even before
                // its first resume.
                RuntimeData.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                RuntimeData.getInstance().setTopActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is still the recorded one: A resumed,
                // then B resumed, then A destroyed leaves B recorded.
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
        // False on a first launch, so the SDKs wait until initThirdPartSDK is called later.
        if (SpConfig.getInstance().getHasAgreeDialog()) {
            initThirdPartSDK();
        }
    }

    /**
     * 单聊新消息的本地通知：云控消息（administrator）与正在打开的聊天不通知；
     * 点击通知由 NotificationClickReceiver 打开这条消息的聊天。
     */
    private static final IMEventListener chatNotification = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            // Skips administrator messages, messages without a peer user id, and the user's own
            // sent messages.
            if ("administrator".equals(msg.getSender()) || msg.getUserID() == null || msg.isSelf()) {
                return;
            }
            Activity top = RuntimeData.getInstance().getTopActivity();
            // Stays silent only while a ChatActivity that is not finishing holds a chatInfo extra
            // whose id equals the sender; any other screen, or another peer's chat, still
            // notifies.
            if (top instanceof ChatActivity && !top.isFinishing() && top.getIntent().getSerializableExtra("chatInfo") != null
                    && msg.getUserID().equals(((ChatInfo) top.getIntent().getSerializableExtra("chatInfo")).getId())) {
                return;
            }
            // A null or empty nickname falls back to the sender id.
            String name = msg.getNickName() == null || msg.getNickName().isEmpty() ? msg.getSender() : msg.getNickName();
            // Stored before the notification is posted, so it is already set when the user can tap
            // it.
            NotificationClickReceiver.setChat(msg.getUserID(), name, msg.getFaceUrl());
            // Messages without a text element, such as images, show the generic new-message
            // string.
            NotificationUtils.showNotification(getContext(), name,
                    msg.getTextElem() != null ? msg.getTextElem().getText() : getContext().getString(R.string.notify_new_message));
        }
    };

    /**
     * 第三方 SDK：统计与分享、IM（及聊天消息通知）、安装来源（邀请人）
     */
    public void initThirdPartSDK() {
        UMengSDK.init(this, ApiHeaderInfoUtil.getAppChannel(this));
        IMManager.init(this, AccountConfig.TecentSDKAPPID);
        // Added after IM init, once per call of this method.
        IMManager.addIMEventListener(chatNotification);
        ShareTraceUtil.init(this);
        ShareTraceUtil.getInstallTrace(new ShareInstallListener() {
            @Override
            public void onInstall(ShareInstallInfo info) {
                // The install info is kept as JSON; a failed lookup (onError) saves nothing.
                SpConfig.getInstance().saveShareInstallInfo(JsonUtil.toJson(info));
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }
}
