// Stand-in for Tiny (com.zxy.tiny): not on Maven Central here; only the members the app calls.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zxy.tiny.common.BitmapResult;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image: decodes it (a file path, File, file Uri or Bitmap) at a power-of-two
 * reduction that keeps its longest side within the options' limit and, for asFile, writes it as a
 * JPEG into java.io.tmpdir (the app's cache dir on Android). The calls block.
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** source: a String path, a File, a file Uri or a Bitmap. */
    public Source source(Object source) {
        return new Source(source);
    }

    /**
     * Tiny's options take a width, a height and a Bitmap config; maxSide exists only in this stub.
     */
    public static class BitmapCompressOptions {
        /** Longest side, in pixels, of the result. */
        public int maxSide = 1920;
    }

    public static class FileCompressOptions extends BitmapCompressOptions {
        public int quality = 76;
    }

    public static class Source {
        private final Object source;

        Source(Object source) {
            this.source = source;
        }

        public BitmapCompressEngine asBitmap() {
            return new BitmapCompressEngine(this);
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(this);
        }

        Bitmap decode(int maxSide) {
            if (source instanceof Bitmap) {
                Bitmap b = (Bitmap) source;
                float scale = Math.min(1f, (float) maxSide / Math.max(b.getWidth(), b.getHeight()));
                return scale == 1f ? b : Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
            }
            String path = source instanceof Uri ? ((Uri) source).getPath() : source.toString();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return decodeFile(path, options);
        }

        /**
         * BitmapFactory.decodeFile over a stream this class closes: under Robolectric on Java 17,
         * decodeFile's own close fails (java.io is not opened to it) and the decode is lost.
         */
        private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
            try (FileInputStream in = new FileInputStream(path)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static class BitmapCompressEngine {
        private final Source source;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapCompressEngine(Source source) {
            this.source = source;
        }

        public BitmapCompressEngine withOptions(BitmapCompressOptions options) {
            this.options = options;
            return this;
        }

        public BitmapResult compressSync() {
            BitmapResult result = new BitmapResult();
            result.bitmap = source.decode(options.maxSide);
            return result;
        }
    }

    public static class FileCompressEngine {
        private final Source source;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(Source source) {
            this.source = source;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public FileResult compressSync() {
            FileResult result = new FileResult();
            Bitmap bitmap = source.decode(options.maxSide);
            if (bitmap == null) {
                return result;
            }
            File out = new File(System.getProperty("java.io.tmpdir"), "tiny-" + System.nanoTime() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, stream)) {
                    result.outfile = out.getAbsolutePath();
                }
            } catch (IOException ignored) {
                // outfile stays null
            }
            return result;
        }
    }
}
