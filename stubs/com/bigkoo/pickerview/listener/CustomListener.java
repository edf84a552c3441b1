// Stand-in for Android-PickerView (com.bigkoo.pickerview): not on Maven Central here; only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Given the inflated custom layout once, so the caller can find its views and wire them. */
public interface CustomListener {
    void customLayout(View v);
}
