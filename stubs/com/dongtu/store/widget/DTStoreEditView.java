// Stand-in for the Dongtu emoji store (com.dongtu.store.widget.DTStoreEditView): a plain EditText.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class DTStoreEditView extends EditText {
    float unicodeEmojiSpanSizeRatio = 1f;

    public DTStoreEditView(Context context) {
        super(context);
    }

    public DTStoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only; the stand-in draws emoji as plain text. */
    public void setUnicodeEmojiSpanSizeRatio(float ratio) {
        unicodeEmojiSpanSizeRatio = ratio;
    }
}
