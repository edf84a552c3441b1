// Stand-in for QMUI's QMUIBottomSheet (com.qmuiteam.qmui): not on Maven Central here; only the members
// the app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;
import java.util.List;

/** A dialog at the bottom of the screen. */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
    }

    /** Title, one row per item and an optional cancel row; a tap on an item calls the listener. */
    public static class BottomListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private boolean gravityCenter;
        private boolean addCancelBtn;
        private String title;
        private OnSheetItemClickListener listener;

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder setGravityCenter(boolean gravityCenter) {
            this.gravityCenter = gravityCenter;
            return this;
        }

        public BottomListSheetBuilder setSkinManager(QMUISkinManager skinManager) {
            return this;
        }

        public BottomListSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomListSheetBuilder setAddCancelBtn(boolean addCancelBtn) {
            this.addCancelBtn = addCancelBtn;
            return this;
        }

        /** No drag gesture in this stand-in. */
        public BottomListSheetBuilder setAllowDrag(boolean allowDrag) {
            return this;
        }

        /** No selection mark is drawn in this stand-in. */
        public BottomListSheetBuilder setNeedRightMark(boolean needRightMark) {
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The item's text is also its tag. */
        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public QMUIBottomSheet build() {
            QMUIBottomSheet sheet = new QMUIBottomSheet(context);
            LinearLayout list = QMUIDialog.column(context);
            int gravity = gravityCenter ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL;
            if (title != null) {
                TextView titleView = QMUIDialog.row(context, title);
                titleView.setGravity(Gravity.CENTER);
                list.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                TextView row = QMUIDialog.row(context, items.get(i));
                row.setGravity(gravity);
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(sheet, v, position, items.get(position));
                    }
                });
                list.addView(row);
            }
            if (addCancelBtn) {
                TextView cancel = QMUIDialog.row(context, context.getString(android.R.string.cancel));
                cancel.setGravity(Gravity.CENTER);
                cancel.setOnClickListener(v -> sheet.dismiss());
                list.addView(cancel);
            }
            sheet.setContentView(list);
            // The sheet is only placed at the bottom of the window, with no slide-up animation,
            // unlike QMUI's bottom sheet, which animates in from the bottom.
            sheet.getWindow().setGravity(Gravity.BOTTOM);
            sheet.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }
    }
}
