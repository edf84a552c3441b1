// Stand-in for SuperLikeLayout (com.sum.slike): not on Maven Central here; the type SuperLikeLayout.setProvider takes.
package com.sum.slike;

import android.graphics.Bitmap;

public class BitmapProvider {

    /** Supplies the images SuperLikeLayout throws up. */
    public interface Provider {
        Bitmap getRandomBitmap();
    }
}
