/*
 * Wraps a Dialog whose content comes from a layout id. Some setters only store position and size
 * values, while others apply window attributes at once; show() turns the stored values into pixels
 * just before the window appears. A fixed dp size wins over a ratio. Width defaults to 80% of the
 * screen, and height wraps its content unless a ratio or dp value is set.
 */
package com.lanveza.meet.common.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用对话框：内容来自布局资源，链式设置位置、动画、宽高比例、背景和遮罩，按 id 绑定点击。
 * with() 之后再做设置，show() 时按设置的比例和位置摆放窗口。
 */
public class LDialog extends Dialog {
    private final View contentView;
    /**
     * Fraction of the screen width, used only when widthDp is 0 or less.
     */
    private double widthRatio = 0.8;
    /**
     * 0 means the height wraps its content, unless heightDp is set.
     */
    private double heightRatio;
    /** Fixed size in dp; 0 means use the ratio. */
    private int widthDp;
    private int heightDp;
    private int gravity = android.view.Gravity.CENTER;

    public interface DialogOnClickListener {
        void onClick(View view, LDialog dialog);
    }

    public LDialog(Context context, int layoutId) {
        super(context);
        // Must come before setContentView, since Android rejects window feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = View.inflate(context, layoutId, null);
        setContentView(contentView);
    }

    public LDialog with() {
        setCanceledOnTouchOutside(true);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Unchecked cast: a wrong T fails with ClassCastException at the caller's assignment.
        return (T) contentView.findViewById(viewId);
    }

    public LDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public LDialog setAnimationsStyle(int style) {
        getWindow().setWindowAnimations(style);
        return this;
    }

    public LDialog setWidthRatio(double widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public LDialog setHeightRatio(double heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }

    /**
     * 固定宽度（dp），优先于 setWidthRatio
     */
    public LDialog setWidth(int dp) {
        this.widthDp = dp;
        return this;
    }

    /**
     * 固定高度（dp），优先于 setHeightRatio
     */
    public LDialog setHeight(int dp) {
        this.heightDp = dp;
        return this;
    }

    public LDialog setBgColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /**
     * 背后遮罩的透明度，0 为不遮挡，1 为全黑
     */
    public LDialog setMaskValue(float value) {
        // The dim amount only takes effect with this flag set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setDimAmount(value);
        return this;
    }

    public LDialog setOnClickListener(DialogOnClickListener listener, int... viewIds) {
        for (int id : viewIds) {
            View view = getView(id);
            // Ids that are not in the layout are skipped without error.
            if (view != null) {
                // The listener gets this dialog too, so it can dismiss it.
                view.setOnClickListener(v -> listener.onClick(v, this));
            }
        }
        return this;
    }

    @Override
    public void show() {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        // Example: widthDp 300 at density 3 gives 900 px; with widthDp 0 on a 1080 px wide screen,
        // the default 0.8 gives 864 px.
        params.width = widthDp > 0 ? (int) (widthDp * metrics.density) : (int) (metrics.widthPixels * widthRatio);
        if (heightDp > 0) {
            params.height = (int) (heightDp * metrics.density);
        } else {
            // Example: heightRatio 0.5 on a 2340 px tall screen gives 1170 px.
            params.height = heightRatio > 0 ? (int) (metrics.heightPixels * heightRatio) : WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // Applied before super.show(), so the window appears at this size and position from the
        // start.
        getWindow().setAttributes(params);
        super.show();
    }
}
