/*
 * Lets this RecyclerView report the full height of all its items, so it can sit inside another
 * scrolling layout without being clipped to the parent's bounds.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 解决RecyclerView与ScrollView可滑动布局冲突
 */
public class FullyRecyclewView extends RecyclerView {

    public FullyRecyclewView(Context context) {
        super(context);
    }

    public FullyRecyclewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullyRecyclewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Height is forced to AT_MOST with a huge size; MAX_VALUE>>2 (536870911) fits the 30 size
        // bits a MeasureSpec keeps below its two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
