// Stand-in for the Dongtu emoji SDK (com.dongtu.sdk.visible.DTOutcomeListener).
package com.dongtu.sdk.visible;

public interface DTOutcomeListener {
    void onSuccess();

    void onFailure(int code, String msg);
}
