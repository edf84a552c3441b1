// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

/** Decides whether a picked item may be kept. */
public abstract class Filter {
    public static final int K = 1024;

    /** Returns null to keep the item, or the message to show when it is left out. */
    public abstract String filter(Context context, Uri uri);
}
