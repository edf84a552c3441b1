// Stand-in for the Dongtu emoji store (com.dongtu.store.widget.DTStoreKeyboard): the sticker panel.
// With no sticker service, the store's stickers are a few plain shapes, each named; the panel shows
// the collected ones under 收藏, then all of them, and a tap sends one (DongtuStore.sendSticker).
// Showing and hiding it switches its visibility.
package com.dongtu.store.widget;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dongtu.store.DongtuStore;

import java.util.Arrays;
import java.util.List;

public class DTStoreKeyboard extends FrameLayout {
    static final List<String> CODES = Arrays.asList("dt_red_circle", "dt_blue_square", "dt_green_triangle", "dt_purple_diamond");
    static final String[] NAMES = {"红圆", "蓝方", "绿三角", "紫菱形"};
    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFF8E24AA};
    /** The corners of each shape on a unit square, x then y; none for the circle. */
    private static final float[][] CORNERS = {null, {0, 0, 1, 0, 1, 1, 0, 1}, {.5f, 0, 1, 1, 0, 1}, {.5f, 0, 1, .5f, .5f, 1, 0, .5f}};

    public DTStoreKeyboard(Context context) {
        super(context);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sticker of that index (in CODES), size pixels wide and high. */
    static Drawable shape(int index, int size) {
        ShapeDrawable drawable;
        if (CORNERS[index] == null) {
            drawable = new ShapeDrawable(new OvalShape());
        } else {
            Path path = new Path();
            path.moveTo(CORNERS[index][0], CORNERS[index][1]);
            for (int i = 2; i < CORNERS[index].length; i += 2) {
                path.lineTo(CORNERS[index][i], CORNERS[index][i + 1]);
            }
            path.close();
            drawable = new ShapeDrawable(new PathShape(path, 1, 1));
        }
        drawable.getPaint().setColor(COLORS[index]);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public void showKeyboard() {
        removeAllViews();
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        List<String> collected = DongtuStore.collectedStickers();
        if (!collected.isEmpty()) {
            TextView title = new TextView(getContext());
            title.setText("收藏");
            panel.addView(title);
            panel.addView(row(collected));
        }
        panel.addView(row(CODES));
        addView(panel);
        setVisibility(VISIBLE);
    }

    private LinearLayout row(List<String> codes) {
        LinearLayout row = new LinearLayout(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (String code : codes) {
            int index = CODES.indexOf(code);
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, 0);
            item.setCompoundDrawables(null, shape(index, pad * 4), null, null);
            item.setText(NAMES[index]);
            item.setOnClickListener(v -> DongtuStore.sendSticker(code));
            row.addView(item);
        }
        return row;
    }

    public void hideKeyboard() {
        setVisibility(GONE);
    }

    public boolean isKeyboardVisible() {
        return getVisibility() == VISIBLE;
    }
}
