// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.callback;

import android.view.View;
import android.widget.AbsListView;

public interface OnScrollCallback {
    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
