// Stand-in for Matisse (com.zhihu.matisse): not on Maven Central here; only the members the app calls.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Only loadImage here; Matisse's interface also has thumbnail and GIF loaders.
 */
public interface ImageEngine {
    /** resizeX/resizeY: size in pixels to load at, 0 for the view's size. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
