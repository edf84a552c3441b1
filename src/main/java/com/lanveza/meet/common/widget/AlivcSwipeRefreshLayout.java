/*
 * Pull-to-refresh container that takes over a touch gesture only when its child is already
 * scrolled to the top and the finger moves downward; otherwise the child keeps the gesture. The
 * down event records the start point, move events compare against it, and up or cancel clear the
 * drag flag.
 */
package com.lanveza.meet.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AlivcSwipeRefreshLayout extends SwipeRefreshLayout {

    public AlivcSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AlivcSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean mIsDragger;
    private float startY;
    private float startX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The parent's result is thrown away, but the call is still made so the parent's own
        // gesture tracking sees every event.
        super.onInterceptTouchEvent(ev);
        boolean haveScrollUp = canChildScrollUp();
        if (haveScrollUp) {
            return false;
        } else {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    startX = ev.getX();
                    mIsDragger = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float endY = ev.getY();
                    float distanceY = endY - startY;
                    Log.e("test", "distanceY" + distanceY);
                    // Example: down at y=100 and then a move to y=130 gives 30, so the gesture is
                    // intercepted. Once set, the flag stays true until up or cancel, even if the
                    // finger later moves back up.
                    if (distanceY > 0) {
                        // 向下滑动
                        mIsDragger = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mIsDragger = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mIsDragger = false;
                    break;
                default:
                    break;
            }
            return mIsDragger;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean onTouchEvent = super.onTouchEvent(ev);
        Log.e("test", "onTouchEvent" + onTouchEvent);
        return onTouchEvent;
    }
}
