// Stand-in for FlycoTabLayout's SlidingTabNoIndicatLayout (com.flyco.tablayout): not on Maven Central
// here. Here it is a SlidingTabLayout without the line under the selected tab.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class SlidingTabNoIndicatLayout extends SlidingTabLayout {

    public SlidingTabNoIndicatLayout(Context context) {
        super(context);
    }

    public SlidingTabNoIndicatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean drawsIndicator() {
        return false;
    }
}
