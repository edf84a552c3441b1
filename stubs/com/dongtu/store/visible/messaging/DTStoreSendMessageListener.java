// Stand-in for the Dongtu emoji store (com.dongtu.store.visible.messaging.DTStoreSendMessageListener).
package com.dongtu.store.visible.messaging;

import com.dongtu.sdk.model.DTImage;

public interface DTStoreSendMessageListener {
    void onSendSticker(DTStoreSticker sticker);

    void onSendDTImage(DTImage image);
}
