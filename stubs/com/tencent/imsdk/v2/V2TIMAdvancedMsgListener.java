// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

/** Told of every message that reaches the logged-in user; called on the main thread. */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
