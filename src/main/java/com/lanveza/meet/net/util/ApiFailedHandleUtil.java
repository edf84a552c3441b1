/*
 * Turns a server error code into a client-side reaction. Every code except -1 is first uploaded as
 * an analytics event. The code is then matched against ResponseExceptionEnum. The three token
 * cases start a background token refresh through TokenUtil, guarded by a shared flag. Balance,
 * VIP, certification, blacklist and app-version cases post an RxBus event for a listener to act
 * on. The boolean result tells the caller whether it may still show its own error message.
 */
package com.lanveza.meet.net.util;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.ApiRequestFailedType;
import com.lanveza.meet.sdk.umeng.statistic.event.ApiRequestErrorEvent;

public class ApiFailedHandleUtil {

    private static String TAG = ApiFailedHandleUtil.class.getSimpleName();

    /**
     * Set before the refresh task is queued and cleared after freshToken returns, so token errors
     * arriving meanwhile return true without queuing another refresh.
     */
    private static boolean isLockFreshToken = false;

    //如果返回true代表外层不需要重复弹出错误信息
    public static boolean handleErrorCode(int code, String msg){
        // -1 is left out of the analytics upload but still goes through the switch below.
        if (code != -1){
            StatisticDataUpload.UploadEvent(
                    ApiRequestErrorEvent.builder()
                            .failedCode(code)
                            .failedMsg(msg)
                            .failedType(ApiRequestFailedType.RESULT_NOT_SUCCESS)
                            .build());
        }
        switch (ResponseExceptionEnum.getByCode(code)){
            case TOKEN_NULL_REQUEST:
            case TOKEN_EXPEIRED_REQUEST:
            case TOKEN_NO_AVAILABLE_USER_REQUEST:
                if (!isLockFreshToken){
                    isLockFreshToken = true;
                    // Runs on the network executor because freshToken makes a blocking request.
                    AppExecutorsUtil.getInstance().networkIO().execute(() -> {
                        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
                        TokenUtil.freshToken(userInfo);
                        isLockFreshToken = false;
                    });
                }
                return true;
            // Each remaining matched case posts an RxBus event keyed by a Constants value and
            // falls through to return false, so the caller still shows its message.
            case BALANCE_NOT_ENOUGH:
                RxBus.get().send(Constants.BALANCE_NOT_ENOUGH, "");
                break;
            case NEED_VIP_CAN_CONTINUE:
                RxBus.get().send(Constants.ALERT_VIP_CHARGE, "");
                break;
            case NEED_CERTIFICATION_CAN_CONTINUE:
                RxBus.get().send(Constants.ALERT_CERTIFICATION, "");
                break;
            case YOU_HAS_BLACKLIST_OR_DELETE:
                RxBus.get().send(Constants.YOU_HAS_BLACKLIST_OR_DELETE);
                break;
            case APP_VERSION_TOO_LOW:
                RxBus.get().send(Constants.APP_UPDATE_ALERT, "");
                break;
            default:
                break;
        }
        return false;
    }

}
