// Stand-in for the Dongtu emoji store (com.dongtu.store.widget.DTStoreKeyboard): the emoji panel as
// a plain, empty FrameLayout (no sticker catalog without the service); showing and hiding it
// switches its visibility.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DTStoreKeyboard extends FrameLayout {
    public DTStoreKeyboard(Context context) {
        super(context);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showKeyboard() {
        setVisibility(VISIBLE);
    }

    public void hideKeyboard() {
        setVisibility(GONE);
    }

    public boolean isKeyboardVisible() {
        return getVisibility() == VISIBLE;
    }
}
