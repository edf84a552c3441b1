// Stand-in for the Dongtu emoji store (com.dongtu.store.widget.DTStoreMessageView): a plain
// TextView that shows the text it is given; with no sticker service a sticker shows as its code.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DTStoreMessageView extends TextView {
    int stickerSize;
    float unicodeEmojiSpanSizeRatio = 1f;

    public DTStoreMessageView(Context context) {
        super(context);
    }

    public DTStoreMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickerSize(int size) {
        stickerSize = size;
    }

    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        unicodeEmojiSpanSizeRatio = ratio;
    }

    public void showText(String text) {
        setText(text);
    }

    public void showSticker(String code) {
        setText(code);
    }
}
