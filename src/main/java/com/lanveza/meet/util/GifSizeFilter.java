/*
 * Checks a picked item against GIF limits for Matisse. Anything whose resolved MIME type isn't
 * image/gif gets null, which passes. For a GIF it reads the bounds and then the byte length, and
 * returns a message on a read error or the first failed check.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Matisse filter for GIFs: a GIF smaller than minWidth x minHeight or larger than maxSize bytes is
 * left out. Other pictures and videos always pass.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri) {
        if (!"image/gif".equals(context.getContentResolver().getType(uri))) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        long size;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return "无法读取该图片";
        }
        try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            // A null descriptor counts as size 0 and so passes the size check.
            size = fd == null ? 0 : fd.getLength();
        } catch (IOException e) {
            return "无法读取该图片";
        }
        // Dimensions are checked before size, so a GIF that is both too small and too large gets
        // the dimension message.
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight) {
            return "GIF图片尺寸不能小于" + mMinWidth + "x" + mMinHeight;
        }
        if (size > mMaxSize) {
            // K comes from Filter. Dividing by it twice gives whole megabytes, so a limit of
            // 5242880 reads 5M.
            return "GIF图片不能超过" + mMaxSize / K / K + "M";
        }
        return null;
    }
}
