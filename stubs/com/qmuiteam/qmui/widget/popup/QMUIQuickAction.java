// Stand-in for QMUI's QMUIQuickAction (com.qmuiteam.qmui): not on Maven Central here; only the members
// the app calls.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import java.util.ArrayList;
import java.util.List;

/** A popup under the anchor with one icon-and-text cell per action, in the order added. */
public class QMUIQuickAction {
    private final Context context;
    private final int actionWidth;
    private final int actionHeight;
    private final List<Action> actions = new ArrayList<>();
    private boolean shadow;
    private int edgeProtection;
    private PopupWindow popup;

    public interface OnClickListener {
        void onClick(QMUIQuickAction quickAction, Action action, int position);
    }

    public static class Action {
        int icon;
        CharSequence text;
        OnClickListener onClickListener;

        public Action icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Action text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Action onClick(OnClickListener listener) {
            onClickListener = listener;
            return this;
        }
    }

    QMUIQuickAction(Context context, int actionWidth, int actionHeight) {
        this.context = context;
        this.actionWidth = actionWidth;
        this.actionHeight = actionHeight;
    }

    public QMUIQuickAction shadow(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    /**
     * The skin manager is ignored: colors here are fixed, with a white background, while QMUI's
     * quick action styles itself through it.
     */
    public QMUIQuickAction skinManager(QMUISkinManager skinManager) {
        return this;
    }

    /** Gap in pixels kept between the popup and the left screen edge. */
    public QMUIQuickAction edgeProtection(int edgeProtection) {
        this.edgeProtection = edgeProtection;
        return this;
    }

    public QMUIQuickAction addAction(Action action) {
        actions.add(action);
        return this;
    }

    public void show(View anchor) {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < actions.size(); i++) {
            final Action action = actions.get(i);
            final int position = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(12);
            cell.setText(action.text);
            cell.setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0);
            cell.setOnClickListener(v -> {
                if (action.onClickListener != null) {
                    action.onClickListener.onClick(this, action, position);
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(actionWidth, actionHeight));
        }
        popup = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (shadow) {
            // The shadow is only a platform elevation of one eighth of the action height, for
            // example 8 px for 64 px actions.
            popup.setElevation(actionHeight / 8f);
        }
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Only the left gap is kept. The popup is pushed right by edgeProtection minus the
        // anchor's screen x, never left, so with 20 and x = 8 it moves 12 px, and with x = 30 it
        // does not move. QMUI keeps the gap at the right edge too.
        popup.showAsDropDown(anchor, Math.max(0, edgeProtection - location[0]), 0);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
