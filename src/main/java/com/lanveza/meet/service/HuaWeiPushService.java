/*
 * Handles Huawei push service callbacks. Only a new token is acted on: it is passed to the IM
 * manager as the Huawei offline push setting.
 */
package com.lanveza.meet.service;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.enums.PushPlatformType;

public class HuaWeiPushService extends HmsMessageService {
    private static final String TAG = HuaWeiPushService.class.getSimpleName();

    private static final String CODELABS_ACTION = "com.huawei.codelabpush.action";

    @Override
    public void onNewToken(String token) {
        LogUtil.d(TAG, "received refresh token:" + token);
        // A null or empty token is only logged and is not forwarded.
        if (!TextUtils.isEmpty(token)) {
            refreshedTokenToServer(token);
        }
    }

    private void refreshedTokenToServer(String token) {
        // Hands the token to the IM manager, tagged with the Huawei platform type.
        IMManager.setOfflinePushConfig(PushPlatformType.HUAWEI, token);
    }


    private void startWorkManagerJob(RemoteMessage message) {

    }

    private void processWithin10s(RemoteMessage message) {

    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

    }

    @Override
    public void onMessageSent(String msgId) {

    }

    @Override
    public void onSendError(String msgId, Exception exception) {

    }
}
