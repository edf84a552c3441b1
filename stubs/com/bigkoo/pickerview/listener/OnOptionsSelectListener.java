// Stand-in for Android-PickerView (com.bigkoo.pickerview): not on Maven Central here; only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the indexes of a choice once it is made. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
