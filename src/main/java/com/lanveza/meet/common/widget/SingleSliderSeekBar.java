/*
 * Draws a horizontal slider with one round thumb and turns drags into whole values from 0 to
 * maxValue, snapped to multiples of stepValue. Values set from code only redraw. Drag positions go
 * through moveTo, which snaps the value and calls onProgressChanged only when it changes, while
 * onProgressBefore and onProgressAfter bracket each touch gesture. onDraw and moveTo map between
 * value and x over the same span: the width minus the thumb radius, which is half the view height,
 * at each end.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 单滑块拖动条：取值 0 到 maxValue，拖动时按 stepValue 取整，并回调当前值。
 */
public class SingleSliderSeekBar extends View {

    /**
     * Call order per gesture: onProgressBefore on ACTION_DOWN, then onProgressChanged for each
     * changed value during DOWN and MOVE, then onProgressAfter on UP or CANCEL.
     */
    public interface OnSeekBarChangeListener {
        void onProgressChanged(SingleSliderSeekBar seekBar, int progress);

        //开始拖动
        void onProgressBefore();

        //结束拖动
        void onProgressAfter();
    }

    /**
     * One paint is shared by all shapes, so onDraw resets its colour before each one.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValue = 100;
    private int stepValue = 1;
    /**
     * Kept within 0..maxValue by both setProgress and moveTo.
     */
    private int progress;
    private OnSeekBarChangeListener listener;

    public SingleSliderSeekBar(Context context) {
        super(context);
    }

    public SingleSliderSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        // At least 1, so the divisions by maxValue in onDraw and moveTo never divide by zero.
        // Re-applying setProgress clamps the current value into the new range, e.g. 80 becomes 50
        // when the max drops to 50, without telling the listener.
        this.maxValue = Math.max(1, maxValue);
        setProgress(progress);
    }

    /**
     * A step of 10 makes dragging report only 0, 10, 20 ...
     */
    public void setStepValue(int stepValue) {
        // At least 1, so moveTo never divides by zero. The current progress is not re-snapped.
        this.stepValue = Math.max(1, stepValue);
    }

    /**
     * Sets the value from code; rounded to a whole number, clamped to 0..maxValue, and not reported
     * to the listener.
     */
    public void setProgress(double progress) {
        // Math.round on a double gives a long, so clamping happens in long before the cast, e.g.
        // 42.6 gives 43 and -3 gives 0.
        this.progress = (int) Math.max(0, Math.min(maxValue, Math.round(progress)));
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return getHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is 24dp. resolveSize still honours an exact or smaller height from the
        // parent.
        int minHeight = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = thumbRadius();
        float cy = getHeight() / 2f;
        float start = r;
        float end = getWidth() - r;
        // Linear map from value to x. For example, a 300x24 view has r 12, so the track runs from
        // 12 to 288, and progress 50 of 100 puts the thumb at 150.
        float x = start + (end - start) * progress / maxValue;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The track is a third of the thumb radius thick. With ROUND caps its ends are rounded.
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawLine(start, cy, end, cy, paint);
        paint.setColor(Color.parseColor("#FF5A7E"));
        canvas.drawLine(start, cy, x, cy, paint);
        // The outer thumb ring shares the fill colour. The white circle drawn next leaves a ring
        // 0.3r wide.
        canvas.drawCircle(x, cy, r * 0.8f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, r * 0.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled slider returns false, so the touch falls through to views beneath.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                moveTo(event.getX());
                // Returning true on DOWN is what makes the view receive the following MOVE and UP
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again once the finger is lifted.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onProgressAfter();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        // No usable track yet, either before layout or when the view is narrower than it is tall.
        if (width <= 0) {
            return;
        }
        // Touches left of the track give 0 and touches right of it give 1.
        float ratio = Math.max(0, Math.min(1, (x - r) / width));
        // Snaps to the nearest step. With max 100 and step 30, ratio 0.95 gives round(3.17)=3,
        // which is 90.
        int value = Math.round(ratio * maxValue / stepValue) * stepValue;
        // Rounding up can pass the max: with max 100 and step 40, ratio 1 gives round(2.5)=3,
        // which is 120, clamped here to 100.
        value = Math.min(value, maxValue);
        if (value != progress) {
            progress = value;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress);
            }
        }
    }
}
