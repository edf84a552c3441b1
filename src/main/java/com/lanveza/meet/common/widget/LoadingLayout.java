package com.lanveza.meet.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanveza.meet.common.R;

/**
 * 加载状态布局：包住内容，按调用切换 加载中 / 空数据 / 出错 / 内容 四种状态。
 * The state views are laid over the content (which stays in place underneath), and start hidden,
 * so the content shows until a show method is called.
 */
public class LoadingLayout extends FrameLayout {
    private View loadingView;
    private View emptyView;
    private View errorView;
    private OnClickListener onRetryClickListener;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so the covers are drawn over the content.
        ensureStateViews();
    }

    private void ensureStateViews() {
        // A set loadingView means all three exist. Layouts made in code never get onFinishInflate,
        // so each show method builds them here.
        if (loadingView != null) {
            return;
        }
        loadingView = addStateView(new android.widget.ProgressBar(getContext()));
        emptyView = addStateView(stateText(R.string.loading_layout_empty));
        errorView = addStateView(stateText(R.string.loading_layout_error));
        // The listener sits on the full-size cover, so a tap anywhere on it retries. The retry
        // listener is read at click time.
        errorView.setOnClickListener(v -> {
            if (onRetryClickListener != null) {
                onRetryClickListener.onClick(v);
            }
        });
    }

    private TextView stateText(int textId) {
        TextView textView = new TextView(getContext());
        textView.setText(textId);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private View addStateView(View view) {
        // Centred inside a full-size opaque cover; only the error one (clickable by its listener) takes
        // the touch, the others let it through to the content, so an empty list can still be pulled.
        FrameLayout cover = new FrameLayout(getContext());
        cover.setBackgroundColor(Color.WHITE);
        cover.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        cover.setVisibility(GONE);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return cover;
    }

    private void show(View state) {
        // null hides all three covers, which leaves the content showing.
        loadingView.setVisibility(state == loadingView ? VISIBLE : GONE);
        emptyView.setVisibility(state == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(state == errorView ? VISIBLE : GONE);
    }

    public void showLoading() {
        ensureStateViews();
        show(loadingView);
    }

    public void showEmpty() {
        ensureStateViews();
        show(emptyView);
    }

    /**
     * The error state is the one that is tapped to retry.
     */
    public void showError() {
        ensureStateViews();
        show(errorView);
    }

    public void showContent() {
        ensureStateViews();
        show(null);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }
}
