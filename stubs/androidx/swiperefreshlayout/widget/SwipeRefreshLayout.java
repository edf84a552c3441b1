// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (Google's Maven repository is not
// reachable here): only the members the app calls; the content is laid out as in a FrameLayout, no refresh
// spinner; a pull down of 64dp at the top of the content starts a refresh and calls the listener, watched
// while the content has the touch and, where nothing in it took the finger, as the layout's own touch.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    /** Whether the content can still scroll up, i.e. a pull down should scroll it rather than refresh. */
    public boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        pull(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return !refreshing && !canChildScrollUp();
    }

    private void pull(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !canChildScrollUp()
                && ev.getY() - downY > 64 * getResources().getDisplayMetrics().density) {
            // This fires while the finger is still moving; the library starts the refresh only
            // when the finger lifts past the distance.
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
    }
}
