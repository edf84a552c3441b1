/*
 * Wraps the Tiny image library with its default options, compressing synchronously from a Uri,
 * File, path or Bitmap. Bitmap overloads return the compressed Bitmap from the result; file
 * overloads wrap the result's output path in a new File. compressSync runs on the calling thread
 * and returns only when compression is done.
 */
package com.lanveza.meet.common.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import java.io.File;

/**
 * 第三方插件优化图片
 */

public class TinyPictureUtil {

    /**
     * 获取压缩后的bitmap
     */
    public static Bitmap getBitmap(Uri uri){
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(uri).asBitmap().withOptions(options).compressSync().bitmap;
    }

    public static Bitmap getBitmap(File file){
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(file).asBitmap().withOptions(options).compressSync().bitmap;
    }

    public static Bitmap getBitmap(String photoPath){
        Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
        return Tiny.getInstance().source(photoPath).asBitmap().withOptions(options).compressSync().bitmap;
    }

    /**
     * 获取处理过的file
     */
    public static File getFile(Uri uri){
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult fileResult = Tiny.getInstance().source(uri).asFile().withOptions(options).compressSync();
        // The File is built straight from outfile, so this overload relies on the result holding a
        // non-null path.
        return new File(fileResult.outfile);
    }

    public static File getFile(File file){
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult fileResult = Tiny.getInstance().source(file).asFile().withOptions(options).compressSync();
        // A null output path becomes a File with an empty path instead of failing in the File
        // constructor.
        return new File(null==fileResult.outfile?"":fileResult.outfile);
    }

    /**
     * bitmap转file
     */
    public static File getFile(Bitmap bitmap){
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        FileResult fileResult = Tiny.getInstance().source(bitmap).asFile().withOptions(options).compressSync();
        // The bitmap is written out as a compressed file, and its output path is returned as a
        // File.
        return new File(fileResult.outfile);
    }
}
