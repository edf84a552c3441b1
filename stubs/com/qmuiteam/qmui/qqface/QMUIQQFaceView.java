// Stand-in for QMUI's QMUIQQFaceView (com.qmuiteam.qmui): not on Maven Central here. A plain TextView:
// the app only sets text on it.
package com.qmuiteam.qmui.qqface;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class QMUIQQFaceView extends TextView {

    public QMUIQQFaceView(Context context) {
        super(context);
    }

    public QMUIQQFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
