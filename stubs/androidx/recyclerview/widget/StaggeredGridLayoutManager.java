// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (Google's Maven repository is not
// reachable here): only the members the app calls; RecyclerView puts each item in the shortest of spanCount lanes.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int GAP_HANDLING_NONE = 0;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    /** Nothing to set: lanes are assigned afresh on every layout, so no gaps are left to fill. */
    public void setGapStrategy(int gapStrategy) {
    }

    /**
     * Only requests a layout; the library also clears its span lookups.
     */
    public void invalidateSpanAssignments() {
        if (mRecyclerView != null) {
            mRecyclerView.requestLayout();
        }
    }
}
