// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): not on Maven Central here; only the
// members the app calls.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling child. Pulling down past 64dp while the child is at its top calls the refresh
 * listener; pulling up while the child is at its end calls the load-more listener. No header or
 * footer is drawn. Until closeHeaderOrFooter, no further pull starts another load. It takes the
 * finger's down, so a pull reaches it where nothing inside takes the touch (an empty list).
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private float downY;
    private boolean fired;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public RefreshLayout closeHeaderOrFooter() {
        loading = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Watched here rather than in onInterceptTouchEvent, which a scrolling child can switch off.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            fired = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !fired && !loading && getChildCount() > 0) {
            float dy = event.getY() - downY;
            float threshold = 64 * getResources().getDisplayMetrics().density;
            View child = getChildAt(0);
            if (dy > threshold && !child.canScrollVertically(-1) && refreshListener != null) {
                fired = loading = true;
                refreshListener.onRefresh(this);
            } else if (-dy > threshold && enableLoadMore && !child.canScrollVertically(1) && loadMoreListener != null) {
                fired = loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
