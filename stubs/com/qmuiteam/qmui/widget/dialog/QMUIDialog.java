// Stand-in for QMUI's QMUIDialog (com.qmuiteam.qmui): not on Maven Central here; only the members the
// app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a plain platform Dialog with rows built in code. It has none of QMUI's own dialog layout
 * or theme, so it looks like a default system dialog.
 */
public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /** A tappable text row, 16dp padding. */
    static TextView row(Context context, CharSequence text) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setText(text);
        return view;
    }

    /** One row per item; a tap calls that item's listener with the dialog and the item's index. */
    public static class MenuDialogBuilder {
        private final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private final List<DialogInterface.OnClickListener> listeners = new ArrayList<>();

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder addItem(CharSequence item, DialogInterface.OnClickListener listener) {
            items.add(item);
            listeners.add(listener);
            return this;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                addItem(item, listener);
            }
            return this;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(context);
            LinearLayout list = column(context);
            for (int i = 0; i < items.size(); i++) {
                final int which = i;
                TextView row = row(context, items.get(i));
                row.setOnClickListener(v -> listeners.get(which).onClick(dialog, which));
                list.addView(row);
            }
            dialog.setContentView(list);
            return dialog;
        }

        public QMUIDialog show() {
            QMUIDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /** An EditText above a row of actions; a tap on an action calls its listener with its index. */
    public static class EditTextDialogBuilder {
        private final Context context;
        private final EditText editText;
        private final List<CharSequence> actionTexts = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> actions = new ArrayList<>();

        public EditTextDialogBuilder(Context context) {
            this.context = context;
            editText = new EditText(context);
        }

        public EditTextDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actionTexts.add(text);
            actions.add(listener);
            return this;
        }

        public EditTextDialogBuilder setPlaceholder(String placeholder) {
            editText.setHint(placeholder);
            return this;
        }

        public EditText getEditText() {
            return editText;
        }

        public QMUIDialog create() {
            QMUIDialog dialog = new QMUIDialog(context);
            LinearLayout content = column(context);
            content.addView(editText);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                final int index = i;
                TextView button = row(context, actionTexts.get(i));
                button.setOnClickListener(v -> actions.get(index).onClick(dialog, index));
                buttons.addView(button);
            }
            content.addView(buttons);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
