// Stand-in for QMUI's QMUIPopups (com.qmuiteam.qmui): not on Maven Central here; only the members the
// app calls.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public class QMUIPopups {

    /** actionWidth/actionHeight: size in pixels of each action. */
    public static QMUIQuickAction quickAction(Context context, int actionWidth, int actionHeight) {
        return new QMUIQuickAction(context, actionWidth, actionHeight);
    }
}
