// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

/**
 * Offline push registration. The in-process IM has no push server and no offline state (a
 * logged-out user's messages wait in memory), so a config is accepted once someone is logged in.
 */
public class V2TIMOfflinePushManager {
    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        if (V2TIMManager.loginUser == null) {
            V2TIMManager.fail(callback, V2TIMMessageManager.NOT_LOGGED_IN, "not logged in");
        } else if (callback != null) {
            callback.onSuccess();
        }
    }
}
