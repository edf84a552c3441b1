/*
 * Supplies one centred, single-line TextView per string to a BaseAutoAdapter grid, with counts and
 * items read straight from the list it was given.
 */
package com.lanveza.meet.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 文字表情面板的适配器：每个格子显示一个文字表情。
 */
public class MyAutoMaticPageAdapter extends BaseAutoAdapter {
    private final Context mContext;
    /**
     * Held as given, not copied, so a caller's later changes appear in the next getItemView; a
     * null list makes getCounts report 0.
     */
    private final List<String> mTexts;

    public MyAutoMaticPageAdapter(Context context, List<String> texts) {
        mContext = context;
        mTexts = texts;
    }

    @Override
    public View getItemView(int position, ViewGroup parent) {
        // A new view is built on every call; none is reused.
        TextView textView = new TextView(mContext);
        textView.setText(mTexts.get(position));
        textView.setGravity(Gravity.CENTER);
        // Single line keeps long emoticons from wrapping and changing the cell height.
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        return textView;
    }

    @Override
    public int getCounts() {
        return mTexts == null ? 0 : mTexts.size();
    }

    @Override
    public Object getItem(int position) {
        return mTexts.get(position);
    }
}
