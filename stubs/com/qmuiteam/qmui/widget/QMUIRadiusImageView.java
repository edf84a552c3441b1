// Stand-in for QMUI's QMUIRadiusImageView (com.qmuiteam.qmui): not on Maven Central here; only the
// members the app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView clipped to a circle or to rounded corners, with an optional border. */
public class QMUIRadiusImageView extends ImageView {
    private final Path path = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean circle;
    private int cornerRadius;
    private int borderWidth;
    private int selectedBorderWidth;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the platform ImageView attributes are read here. Circle, corner radius and border
        // widths set in layout XML are ignored, unlike QMUI, whose view reads them from its
        // attributes, so they take effect only through the setters. The border color is always
        // light gray.
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        invalidate();
    }

    public boolean isCircle() {
        return circle;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    /** Border width used while the view is selected. */
    public void setSelectedBorderWidth(int width) {
        selectedBorderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        if (isCircle()) {
            path.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
        int border = isSelected() ? selectedBorderWidth : borderWidth;
        if (border > 0) {
            borderPaint.setStrokeWidth(border);
            canvas.drawPath(path, borderPaint);
        }
    }
}
