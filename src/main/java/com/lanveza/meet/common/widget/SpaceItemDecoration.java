/*
 * Adds the same margin around every item through getItemOffsets, whatever its position, the layout
 * manager or the orientation.
 */
package com.lanveza.meet.common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 条目间距：每个条目四周各留一半，两个相邻条目之间正好是 space。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    /**
     * @param space 条目之间的间距，单位 px
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: a space of 5 gives 2 per side, so a 4px gap. The list's outer edges
        // also get a half space.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
