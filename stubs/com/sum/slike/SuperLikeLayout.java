// Stand-in for SuperLikeLayout (com.sum.slike): not on Maven Central here; only the members the app calls.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** launch(x, y) shows one of the provider's images at x, y (in this layout), floating up and fading out. */
public class SuperLikeLayout extends FrameLayout {
    private BitmapProvider.Provider provider;

    public SuperLikeLayout(Context context) {
        super(context);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    public void launch(int x, int y) {
        Bitmap bitmap = provider == null ? null : provider.getRandomBitmap();
        if (bitmap == null) {
            return;
        }
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(bitmap);
        addView(image, new LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
        image.setX(x - bitmap.getWidth() / 2f);
        image.setY(y - bitmap.getHeight() / 2f);
        image.animate().translationYBy(-3f * bitmap.getHeight()).alpha(0f).setDuration(800)
                .withEndAction(() -> removeView(image)).start();
    }
}
