// Stand-in for Android-PickerView (com.bigkoo.pickerview): not on Maven Central here; only the members the app calls.
package com.bigkoo.pickerview.listener;

/** Told the indexes of the three columns each time the selection changes. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
