/*
 * Animates two translucent waves of one pink, a sine and a cosine curve, each filled from the
 * curve down to the bottom edge. startAnimation runs a shared phase from 0 to 2π every 1.5 s
 * without end, and each frame redraws both curves shifted by that phase. The animator is cancelled
 * before a restart and when the view leaves the window.
 */
package com.lanveza.meet.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 水波纹：一条正弦波和一条余弦波从左向右流动，填充到底部。
 */
public class WaveViewBySinCos extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * Null whenever no animation is running.
     */
    private ValueAnimator animator;
    //相位，动画中从 0 变到 2π
    private float phase;

    public WaveViewBySinCos(Context context) {
        super(context);
    }

    public WaveViewBySinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the endless flow; calling it again restarts it.
     */
    public void startAnimation() {
        // Cancels any earlier animator first, so two animators never write the phase at once.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Each frame stores the new phase and requests a redraw; onDraw reads it.
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the endless animator would keep invalidating a view that is no longer
        // shown.
        stopAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fainter sine wave is drawn first, so the more opaque cosine wave overlays it.
        drawWave(canvas, false, Color.argb(90, 255, 90, 126));
        drawWave(canvas, true, Color.argb(140, 255, 90, 126));
    }

    private void drawWave(Canvas canvas, boolean cos, int color) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        // The curve swings h/8 around the middle. For example, h 80 keeps it between y 30 and 50.
        float amplitude = h / 8f;
        float middle = h / 2f;
        // One full wave across the width.
        double k = 2 * Math.PI / w;
        // The single path is reused for both waves and is cleared before each one.
        path.reset();
        // Starting at the bottom-left corner and closing at the bottom-right makes the fill cover
        // everything under the curve.
        path.moveTo(0, h);
        // The curve is sampled every 4px, joined by straight lines.
        for (int x = 0; x <= w; x += 4) {
            double a = k * x + phase;
            path.lineTo(x, middle + amplitude * (float) (cos ? Math.cos(a) : Math.sin(a)));
        }
        path.lineTo(w, h);
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
