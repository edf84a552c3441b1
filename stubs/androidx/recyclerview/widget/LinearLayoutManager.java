// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (Google's Maven repository is not reachable
// here): only the members the app calls; RecyclerView lays the items out in one lane in this orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    /** reverseLayout is not supported (the app always passes false). */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unlike the library, values other than HORIZONTAL or VERTICAL are not rejected.
        mOrientation = orientation;
    }
}
