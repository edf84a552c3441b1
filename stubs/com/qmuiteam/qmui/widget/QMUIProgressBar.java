// Stand-in for QMUI's QMUIProgressBar (com.qmuiteam.qmui): not on Maven Central here; only the members
// the app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal ProgressBar (max 100) with the generator's text drawn in its middle. The text is
 * asked for once per progress change.
 */
public class QMUIProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private QMUIProgressBarTextGenerator textGenerator;
    private String text;

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    public QMUIProgressBar(Context context) {
        this(context, null);
    }

    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Colour and 12sp size are fixed; layout attributes are not read, unlike QMUI's bar, which
        // takes them from XML.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        updateText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        updateText();
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        super.setProgress(progress, animate);
        updateText();
    }

    private void updateText() {
        // Null while ProgressBar's own constructor sets its first progress.
        if (textGenerator != null) {
            text = textGenerator.generateText(this, getProgress(), getMax());
            invalidate();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
        }
    }
}
