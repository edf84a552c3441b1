// Stand-in for the Dongtu emoji store (com.dongtu.store.visible.callback.CollectionExistsCallback).
package com.dongtu.store.visible.callback;

public interface CollectionExistsCallback {
    void onSuccess(boolean hasCollected);

    void onFailure(int code, String msg);
}
