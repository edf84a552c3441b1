// Stand-in for FlycoTabLayout (com.flyco.tablayout): not on Maven Central here; only the members the app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
