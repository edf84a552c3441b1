// Stand-in for the Dongtu emoji store (com.dongtu.store.DongtuStore): there is no Dongtu service
// here, so nothing is loaded and no GIF is fetched; the store's stickers are the keyboard's plain
// shapes (DTStoreKeyboard), a sticker picked there goes to the send listener, and the collection
// (GIF ids and sticker codes) is kept on this device. Only the members the app calls, and two the
// keyboard calls.
package com.dongtu.store;

import android.view.View;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class DongtuStore {
    static DTStoreSendMessageListener sendMessageListener;
    static DTStoreKeyboard keyboard;
    static DTStoreEditView editText;
    private static final Set<String> collectedGifs = new LinkedHashSet<>();
    private static final Set<String> collectedStickers = new LinkedHashSet<>();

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

    /** For the keyboard: hands the sticker of this code to the send listener. */
    public static void sendSticker(String code) {
        if (sendMessageListener != null) {
            DTStoreSticker sticker = new DTStoreSticker();
            sticker.code = code;
            sendMessageListener.onSendSticker(sticker);
        }
    }

    /** For the keyboard: the collected sticker codes, oldest first. */
    public static List<String> collectedStickers() {
        return new ArrayList<>(collectedStickers);
    }

    public static void collectionHasGif(String imageId, CollectionExistsCallback callback) {
        callback.onSuccess(collectedGifs.contains(imageId));
    }

    public static void collectGif(String imageId, DTOutcomeListener listener) {
        collectedGifs.add(imageId);
        listener.onSuccess();
    }

    public static void removeCollectedGif(String imageId, DTOutcomeListener listener) {
        collectedGifs.remove(imageId);
        listener.onSuccess();
    }

    public static void collectionHasSticker(String code, CollectionExistsCallback callback) {
        callback.onSuccess(collectedStickers.contains(code));
    }

    public static void collectSticker(String code, DTOutcomeListener listener) {
        collectedStickers.add(code);
        listener.onSuccess();
    }

    public static void removeCollectedSticker(String code, DTOutcomeListener listener) {
        collectedStickers.remove(code);
        listener.onSuccess();
    }
}
