// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Chat title bar: back icon, peer avatar, title, reward button, right text and right icon. */
public class TitleBarLayout extends LinearLayout {
    private final ImageView leftIcon;
    private final ImageView userIcon;
    private final TextView middleTitle;
    private final TextView withdrawCount;
    private final TextView rightTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        leftIcon = new ImageView(context);
        addView(leftIcon, size, size);
        userIcon = new ImageView(context);
        addView(userIcon, size, size);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        withdrawCount = new TextView(context);
        withdrawCount.setText("打赏");
        withdrawCount.setVisibility(GONE);
        addView(withdrawCount);
        rightTitle = new TextView(context);
        addView(rightTitle);
        rightIcon = new ImageView(context);
        rightIcon.setContentDescription("更多");
        addView(rightIcon, size, size);
    }

    public void setLeftIcon(int resId) {
        leftIcon.setImageResource(resId);
    }

    public void setRightIcon(int resId) {
        rightIcon.setImageResource(resId);
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public TextView getMiddleTitle() {
        return middleTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public View getUserIconView() {
        return userIcon;
    }

    /** The reward ("打赏") button; hidden until shown by the app. */
    public View getWithdrawCount() {
        return withdrawCount;
    }

    /** Loads the peer's avatar from url in the background; a failed load leaves it empty. */
    public void setAvatorUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                userIcon.post(() -> userIcon.setImageBitmap(bitmap));
            } catch (IOException e) {
                Log.w("TitleBarLayout", "avatar not loaded: " + url, e);
            }
        }).start();
    }
}
