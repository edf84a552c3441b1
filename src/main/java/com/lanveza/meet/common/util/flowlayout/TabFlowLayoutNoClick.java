/*
 * A display-only TabFlowLayout. It claims every touch before the tags see it, then declines to
 * handle it, so the gesture returns to the parent views and tag clicks never fire.
 */
package com.lanveza.meet.common.util.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只展示的标签布局：不把触摸交给标签，也不自己消费，触摸交给外层（如可滑动的卡片）处理。
 */
public class TabFlowLayoutNoClick extends TabFlowLayout {

    public TabFlowLayoutNoClick(Context context) {
        super(context);
    }

    public TabFlowLayoutNoClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
