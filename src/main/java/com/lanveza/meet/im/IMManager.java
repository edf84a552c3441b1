/*
 * Wraps the Tencent TUIKit and IM SDK calls the app needs behind static methods. init stores the
 * context in a shared static field and starts TUIKit with the given app ID and the configuration
 * built by ConfigHelper. login, logout and the listener methods forward their arguments unchanged.
 * setOfflinePushConfig registers this device's push token with the SDK. init is the step that
 * starts TUIKit, so it comes before the other calls that rely on it.
 */
package com.lanveza.meet.im;

import android.content.Context;

import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.im.enums.PushPlatformType;
import com.lanveza.meet.im.helper.ConfigHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * IM管理器
 */
public class IMManager {
    private static final String TAG = IMManager.class.getSimpleName();
    /**
     * Null until init runs; after that it holds the context passed to init, readable by any class
     * through IMManager.context.
     */
    public static Context context;

    /**
     * 初始化TUI
     *
     * @param context        上下文对象
     * @param tencentIMAppId IM申请分配的AppID
     */
    public static void init(Context context, int tencentIMAppId) {
        IMManager.context = context;
        TUIKit.init(context, tencentIMAppId, new ConfigHelper().getConfigs());
    }

    /**
     * 登录IM
     *
     * @param userId   账号
     * @param userSign 签名
     * @param callback 回调
     */
    public static void login(String userId, String userSign, IUIKitCallBack callback) {
        TUIKit.login(userId, userSign, callback);
    }

    /**
     * 注销IM
     */
    public static void logout(IUIKitCallBack callback) {
        TUIKit.logout(callback);
    }

    /**
     * 添加事件监听
     */
    public static void addIMEventListener(IMEventListener imEventListener) {
        TUIKit.addIMEventListener(imEventListener);
    }

    /**
     * 移除事件监听
     */
    public static void removeIMEventListener(IMEventListener imEventListener) {
        TUIKit.removeIMEventListener(imEventListener);
    }

    /**
     * 集成离线推送
     */
    public static void setOfflinePushConfig(PushPlatformType platformType, String registerId) {
        // Pairs the platform's business ID, taken from the enum, with the device registration
        // token, so each push vendor's token is tagged with its own ID.
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(platformType.getBusinessId(), registerId);
        // Both outcomes are only logged at debug level, so the caller is never told whether the
        // config was accepted.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d(TAG, "IM设置离线推送成功");
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.d(TAG, "IM设置离线推送错误--" + desc);
            }
        });
    }


}
