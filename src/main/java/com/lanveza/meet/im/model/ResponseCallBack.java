/*
 * Serves as the base callback for HttpModel requests. Subclasses supply onSuccess and retry. The
 * default onFailed calls retry while ApiFailedHandleUtil returns true for the code, at most nine
 * times per instance.
 */
package com.lanveza.meet.im.model;

import com.lanveza.meet.net.util.ApiFailedHandleUtil;

public abstract class ResponseCallBack<T> {
    /**
     * 请求状态码错误的重试次数
     */
    private int retryCount = 0;

    public abstract void onSuccess(T response);

    /**
     * 返回true表示重试
     */
    public boolean onFailed(int code, String msg) {
        if (ApiFailedHandleUtil.handleErrorCode(code, msg)) {
            retryCount++;
            if (retryCount < 10) {
                retry();
                return true;
            }
        }
        return false;
    }


    public abstract void retry();
}
