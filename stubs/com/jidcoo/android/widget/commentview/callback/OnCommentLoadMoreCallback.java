// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.callback;

public interface OnCommentLoadMoreCallback {
    /** Asks for the next page of comments. isMore is false for a new request. */
    void loading(int errCode, int commentCount, boolean isMore);

    void failure(String msg);

    void complete();
}
