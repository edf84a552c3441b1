// Stand-in for the Dongtu emoji store (com.dongtu.store.DongtuStore): there is no Dongtu service
// here, so nothing is loaded, no image is fetched, and collection requests report failure; the
// views and listener given to it are only kept until destroy(). Only the members the app calls.
package com.dongtu.store;

import android.view.View;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;

public class DongtuStore {
    public static final int ERROR_NO_SERVICE = -1;
    static final String NO_SERVICE = "Dongtu store service is not available";

    static DTStoreSendMessageListener sendMessageListener;
    static DTStoreKeyboard keyboard;
    static DTStoreEditView editText;

    public static void load() {
    }

    public static void destroy() {
        sendMessageListener = null;
        keyboard = null;
        editText = null;
    }

    public static void setSendMessageListener(DTStoreSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public static void setKeyboard(DTStoreKeyboard view) {
        keyboard = view;
    }

    public static void setEditText(DTStoreEditView view) {
        editText = view;
    }

    public static void setupSearchPopupAboveView(View anchor, DTStoreEditView view) {
    }

    public static void loadImageInto(DTImageView view, String url, String imageId, int width, int height) {
    }

    public static void collectionHasGif(String imageId, CollectionExistsCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public static void collectGif(String imageId, DTOutcomeListener listener) {
        listener.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public static void removeCollectedGif(String imageId, DTOutcomeListener listener) {
        listener.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public static void collectionHasSticker(String code, CollectionExistsCallback callback) {
        callback.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public static void collectSticker(String code, DTOutcomeListener listener) {
        listener.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }

    public static void removeCollectedSticker(String code, DTOutcomeListener listener) {
        listener.onFailure(ERROR_NO_SERVICE, NO_SERVICE);
    }
}
