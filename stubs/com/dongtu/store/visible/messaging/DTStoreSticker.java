// Stand-in for the Dongtu emoji store (com.dongtu.store.visible.messaging.DTStoreSticker): a
// sticker picked in the store, sent by its code.
package com.dongtu.store.visible.messaging;

public class DTStoreSticker {
    public String code;
}
