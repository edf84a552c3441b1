/*
 * Fetches a new API token with the device's network mode, OS, phone details, user id and stored
 * install info. On success the token goes into ApiHeaderInfoUtil.token, which header values are
 * read from, and RetrofitManager is reset. A non-zero body code is forwarded to
 * ApiFailedHandleUtil and its message is shown as a toast.
 */
package com.lanveza.meet.net.util;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.DeviceInfoUtil;
import com.lanveza.meet.common.util.SpUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpToken;

import java.io.IOException;

import retrofit2.Response;

public class TokenUtil {

    /**
     * Runs a synchronous request and must not be called on the main thread. Returns false for a
     * network IOException, a non-successful HTTP response or a non-zero body code.
     */
    public static boolean freshToken(UserInfo userInfo){
        boolean result = true;
        try{
            //尝试用同步发起get token的请求
            Response<RpToken> response = RetrofitManager.getInstance().getServer()
                    .getToken(DeviceInfoUtil.getNetMode(RuntimeData.getInstance().getContext()), DeviceInfoUtil.getOS(),
                            DeviceInfoUtil.getPhoneInfo(), userInfo == null ? 0L : userInfo.getId().longValue(), (String) SpUtil.get("share_install_info", ""))
                    .execute();
                if (response.isSuccessful()){
                    if (response.body().getCode() == 0) {
                        ApiHeaderInfoUtil.token = response.body().getData().getToken();
                        // Reset only after the new token is stored in ApiHeaderInfoUtil.
                        RetrofitManager.getInstance().reset();
                    } else {
                        // When this runs inside ApiFailedHandleUtil's refresh task, its lock flag
                        // is still set, so another token error here does not queue a second
                        // refresh.
                        ApiFailedHandleUtil.handleErrorCode(response.body().getCode(), response.body().getMsg());
                        ToastUtil.toastShortMessage(response.body().getMsg());
                        result = false;
                    }
                } else {
                    result = false;
                }
        }catch (IOException e){
            result = false;
        }
        return result;
    }
}
