// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.callback;

public interface OnPullRefreshCallback {
    void refreshing();

    void failure(String msg);

    void complete();
}
