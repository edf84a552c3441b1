// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout (Google's Maven repository is not
// reachable here): only the members the app calls; the content is laid out as in a FrameLayout, no refresh spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the content can still scroll up, i.e. a pull down should scroll it rather than refresh. */
    public boolean canChildScrollUp() {
        View target = getChildCount() > 0 ? getChildAt(0) : null;
        return target != null && target.canScrollVertically(-1);
    }
}
