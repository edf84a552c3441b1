/*
 * Registers the device with a phone maker's push service and forwards the resulting push token or
 * registration ID to IMManager under the matching PushPlatformType, so that IM messages can reach
 * the app while it is offline. setIMPushConfig picks the Xiaomi, Oppo or Vivo routine by device
 * brand, while the Huawei routine is a separate entry point that fetches its token on a background
 * executor. Every routine reads the application context from RuntimeData, so RuntimeData must hold
 * a context before any of them is called.
 */
package com.lanveza.meet.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.DeviceInfoUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.enums.PushPlatformType;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushConfigUtil {
    private static final String TAG = PushConfigUtil.class.getSimpleName();

    /**
     * Brands are tested in a fixed order, Xiaomi, then Oppo, then Vivo, and only the first match
     * runs; any other brand gets no push setup from this method.
     */
    public static void setIMPushConfig(){
        try {

            if(DeviceInfoUtil.isBrandXiaoMi()){
                setXiaoMiPushConfig();
            }else if(DeviceInfoUtil.isBrandOppo()){
                setOppoPushConfig();
            }else if(DeviceInfoUtil.isBrandVivo()){
                setVivoPushConfig();
            }

        }catch (Exception e){
            // Exceptions from the vendor routines are only logged, so a failed push setup never
            // reaches the caller.
            LogUtil.e(TAG, "设置离线推送异常");
        }
    }

    /**
     * Runs on the networkIO executor so that the token request does not block the calling thread.
     * It reads the app id from the AGConnect config under "client/app_id", asks HmsInstanceId for
     * a token with scope "HCM" and passes that token to IMManager as the HUAWEI platform.
     */
    public static void setHuaWeiPushConfig(){
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id is read from the bundled AGConnect configuration, so that
                    // configuration must be present for the token request that follows.
                    String appId = AGConnectServicesConfig.fromContext(RuntimeData.getInstance().getContext()).getString("client/app_id");

                    //调用IMManager的离线推送配置接口
                    IMManager.setOfflinePushConfig(PushPlatformType.HUAWEI, HmsInstanceId.getInstance(RuntimeData.getInstance().getTopActivity()).getToken(appId, "HCM"));
                    LogUtil.d(TAG, "IM设置离线推送-华为离线推送-- success!" + "appid=" + appId + "token=" + HmsInstanceId.getInstance(RuntimeData.getInstance().getTopActivity()).getToken(appId, "HCM"));
                } catch (ApiException e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, "IM设置离线推送-华为离线推送-- failed!" + e.toString());
                }
            }
        });
    }

    /**
     * Registers with MiPushClient using the app id and key, then routes the Xiaomi SDK's log
     * output into LogUtil.
     */
    public static void setXiaoMiPushConfig(){
        LogUtil.d(TAG, "IM设置离线推送--小米--registerPush");

        MiPushClient.registerPush(RuntimeData.getInstance().getContext(), "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        // The logger drops the tag, and the two-argument log ignores the Throwable, so only the
        // message text reaches LogUtil.d.
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                LogUtil.d(TAG, content);
            }

            @Override
            public void log(String content) {
                LogUtil.d(TAG, content);
            }
        };
        Logger.setLogger(RuntimeData.getInstance().getContext(), newLogger);
    }

    /**
     * Initialises the Heytap SDK first, because the support check and registration below depend on
     * it.
     */
    public static void setOppoPushConfig(){
        HeytapPushManager.init(RuntimeData.getInstance().getContext(), true);
        // ① 判断您的手机是否支持oppo推送；
        boolean isSupportPush = HeytapPushManager.isSupportPush();
        // On devices without Heytap push support the method ends here, with no channel, no
        // registration and no permission request.
        if (isSupportPush) {
            // ② 创建推送通道
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O onward a notification needs a channel, so channel "tuikit" is
                // created before registering; creating a channel with an ID that already exists
                // does not make a second one.
                NotificationChannel channel = new NotificationChannel("tuikit", "meet", NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription("this is meet notification");
                NotificationManager notificationManager = RuntimeData.getInstance().getContext().getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
            // ③ 注册推送服务;
            LogUtil.d(TAG, "IM设置离线推送--oppo--registerPush");
            // Registration is asynchronous, and the token reaches IM only through onRegister; the
            // other callbacks are left empty.
            HeytapPushManager.register(RuntimeData.getInstance().getContext(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s) {
                    // The code i is only logged, and the regId s is forwarded to IMManager
                    // whatever that code is.
                    LogUtil.d(TAG, "IM设置离线推送--oppo--结果：code=" + i + "@regId=" + s);

                    //设置oppo离线推送token
                    IMManager.setOfflinePushConfig(PushPlatformType.OPPO, s);
                }

                @Override
                public void onUnRegister(int i) {

                }

                @Override
                public void onSetPushTime(int i, String s) {

                }

                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }
            });
            //④ 申请通知权限
            HeytapPushManager.requestNotificationPermission();
        }
    }



    /**
     * Initialises the vivo PushClient, turns push on with a listener that only logs the state,
     * then reads the current registration ID.
     */
    public static void setVivoPushConfig(){
        PushClient.getInstance(RuntimeData.getInstance().getContext()).initialize();
        PushClient.getInstance(RuntimeData.getInstance().getContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                LogUtil.d(TAG, "IM设置离线推送--vivo--turnOnPush"+"state="+i );
            }
        });
        // The ID is read right after turnOnPush, without waiting for its callback, and is
        // forwarded only when it is non-empty; if it is empty, IMManager is not given a VIVO token
        // by this call.
        String regId = PushClient.getInstance(RuntimeData.getInstance().getContext()).getRegId();
        if (!StringUtil.empty(regId)) {
            IMManager.setOfflinePushConfig(PushPlatformType.VIVO, regId);
        }
    }

}
