// Stand-in for Glide's BitmapTransformation (com.bumptech.glide): the base of the transformations the app uses.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {

    /** outWidth/outHeight: the wanted size, 0 when not known. */
    public abstract Bitmap transform(Bitmap src, int outWidth, int outHeight);
}
