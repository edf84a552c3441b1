/*
 * A horizontal bar that draws a grey rounded track, then a coloured rounded fill whose width is
 * the progress share of the view width.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横条进度条，进度 0 到 100，用于下载进度。
 */
public class ProgressBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as radius makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The same rect is reused with only its right edge moved; for example, width 200 and
        // progress 30 fill up to x = 60.
        rect.right = getWidth() * progress / (float) MAX;
        paint.setColor(Color.parseColor("#FF5A7E"));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
