// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.callback;

import android.view.View;

public interface OnItemClickCallback<C, R> {
    void commentItemOnClick(int position, C comment, View view);

    void replyItemOnClick(int groupPosition, int position, R reply, View view);
}
