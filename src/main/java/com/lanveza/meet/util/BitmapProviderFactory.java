package com.lanveza.meet.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.lanveza.meet.R;
import com.sum.slike.BitmapProvider;

import java.util.Random;

/**
 * Pictures for the SuperLikeLayout burst shown when a movement is liked.
 */
public class BitmapProviderFactory {

    private static final int[] LIKE_PICS = {R.drawable.super_like_1, R.drawable.super_like_2, R.drawable.super_like_3};

    /**
     * Draws each picture once at its full dp size for the screen density and hands out a random one
     * per call.
     */
    public static BitmapProvider.Provider getHDProvider(Context context) {
        Bitmap[] bitmaps = new Bitmap[LIKE_PICS.length];
        for (int i = 0; i < LIKE_PICS.length; i++) {
            Drawable drawable = context.getResources().getDrawable(LIKE_PICS[i], context.getTheme());
            // A drawable without an intrinsic size reports -1. Clamping to 1 keeps
            // Bitmap.createBitmap from rejecting a zero or negative size.
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            bitmaps[i] = bitmap;
        }
        Random random = new Random();
        // The bitmaps are drawn once here and shared by every call. Each call picks one of them
        // with equal chance.
        return () -> bitmaps[random.nextInt(bitmaps.length)];
    }
}
