// Stand-in for FlycoTabLayout's SlidingScaleTabLayout (com.flyco.tablayout): not on Maven Central here.
// Here it is a SlidingTabLayout whose selected tab is drawn larger.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SlidingScaleTabLayout extends SlidingTabLayout {

    public SlidingScaleTabLayout(Context context) {
        super(context);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        super.styleTab(tab, selected);
        tab.setScaleX(selected ? 1.2f : 1f);
        tab.setScaleY(selected ? 1.2f : 1f);
    }
}
