/*
 * A single-line TextView whose text scrolls without end when it is wider than the view, because
 * the view is selected and always reports itself focused.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯文字：一直当作有焦点，所以文字超出宽度时会不停滚动。
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context) {
        super(context);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 makes the marquee repeat forever.
        setMarqueeRepeatLimit(-1);
        // The selected state also lets the marquee run, alongside the isFocused override.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // The marquee only runs while the view counts as focused.
        return true;
    }
}
