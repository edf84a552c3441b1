// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.defaults;

import android.content.Context;

/** The stand-in draws plain rows, so the default style only carries the context. */
public class DefaultViewStyleConfigurator {
    public final Context context;

    public DefaultViewStyleConfigurator(Context context) {
        this.context = context;
    }
}
