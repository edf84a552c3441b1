// Stand-in for Glide's CenterCrop (com.bumptech.glide): crops the middle to the wanted aspect ratio.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CenterCrop extends BitmapTransformation {

    @Override
    public Bitmap transform(Bitmap src, int outWidth, int outHeight) {
        if (outWidth <= 0 || outHeight <= 0) {
            return src;
        }
        int w = src.getWidth(), h = src.getHeight();
        // Largest part of the source with the aspect ratio of the wanted size.
        int cw = Math.min(w, (int) ((long) h * outWidth / outHeight));
        int ch = Math.min(h, (int) ((long) w * outHeight / outWidth));
        Bitmap cropped = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, Math.max(cw, 1), Math.max(ch, 1));
        return Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
    }
}
