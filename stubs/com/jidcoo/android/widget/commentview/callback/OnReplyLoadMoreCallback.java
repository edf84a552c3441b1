// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.callback;

public interface OnReplyLoadMoreCallback<R> {
    /** Asks for another page of replies of the comment whose last loaded reply is given. */
    void loading(R reply, int page);

    void failure(String msg);

    void complete();
}
