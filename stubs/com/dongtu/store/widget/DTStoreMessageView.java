// Stand-in for the Dongtu emoji store (com.dongtu.store.widget.DTStoreMessageView): a plain
// TextView that shows the text it is given, or a sticker of the keyboard (DTStoreKeyboard) as its
// shape, stickerSize wide, over its name; a code the store doesn't have shows as the code.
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
        setCompoundDrawables(null, null, null, null);
        setText(text);
    }

    public void showSticker(String code) {
        int index = DTStoreKeyboard.CODES.indexOf(code);
        setCompoundDrawables(null, index < 0 ? null : DTStoreKeyboard.shape(index, stickerSize), null, null);
        setText(index < 0 ? code : DTStoreKeyboard.NAMES[index]);
    }
}
