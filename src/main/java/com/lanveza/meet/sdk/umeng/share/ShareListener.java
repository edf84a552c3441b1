package com.lanveza.meet.sdk.umeng.share;

/**
 * 分享结果回调 (ShareUtil). After onStart exactly one of the others follows; onFailed alone means
 * there was nothing to share (no share content configured).
 */
public interface ShareListener {
    void onStart();

    void onSuccess();

    /**
     * Called without onStart when the share entry is null.
     */
    void onFailed();

    void onError(Throwable e);

    void onCancel();
}
