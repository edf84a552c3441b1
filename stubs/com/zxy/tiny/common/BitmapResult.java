// Stand-in for Tiny (com.zxy.tiny): not on Maven Central here; only the members the app calls.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

/**
 * Lacks Tiny's success and throwable fields; only a null bitmap shows a failure.
 */
public class BitmapResult {
    /** The decoded, size-limited bitmap, null when the source could not be decoded. */
    public Bitmap bitmap;
}
