// Stand-in for QMUI's QMUIDialogAction (com.qmuiteam.qmui): not on Maven Central here; only the members
// the app calls.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
