// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/** Told of IM events for the logged-in user; called on the main thread. */
public abstract class IMEventListener {
    public void onNewMessage(V2TIMMessage msg) {
    }
}
