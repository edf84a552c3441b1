/*
 * Reports an authorization outcome: typed result on success, a failure, or cancellation.
 */
package com.lanveza.meet.sdk.umeng.fastlogin;

public interface FastLoginResult<T> {

    /**
     * 授权成功
     */
    void onSuccess(T object);

    /**
     * 授权失败
     */
    void onError(Throwable throwable);

    /**
     * 取消授权
     */
    void onCancel();

}
