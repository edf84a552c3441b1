// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): native device code, not on Maven Central; only the members the app calls.
package com.tencent.imsdk.v2;

/** Result of a call that returns nothing. */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
