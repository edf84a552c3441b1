// Stand-in for QMUI (com.qmuiteam.qmui): not on Maven Central here; only the members the app calls.
package com.qmuiteam.qmui.skin;

import android.content.Context;

/** The app only hands the default manager to dialogs and popups; this stand-in has no skins to apply. */
public class QMUISkinManager {
    private static QMUISkinManager instance;

    public static synchronized QMUISkinManager defaultInstance(Context context) {
        if (instance == null) {
            instance = new QMUISkinManager();
        }
        return instance;
    }
}
