// Stand-in for Glide's RequestBuilder (com.bumptech.glide): not on Maven Central here; only the members
// the app calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Reads the model's bytes on a worker thread (a url through URLConnection), decodes them with
 * BitmapFactory, applies the transformations and posts the result to the view.
 */
public class RequestBuilder {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view, so a slower older load never overwrites a newer one. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options.clone();
        return this;
    }

    public Future<Bitmap> submit() {
        return WORKERS.submit(() -> decode(options.width, options.height));
    }

    public void into(final ImageView view) {
        // The view's size is read once, here; before layout it is 0, and decodeBytes then only
        // caps the longest side, whereas Glide waits for the view to be laid out.
        final int w = options.width > 0 ? options.width : view.getWidth();
        final int h = options.height > 0 ? options.height : view.getHeight();
        if (options.scaleType != null) {
            view.setScaleType(options.scaleType);
        }
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        }
        LATEST.put(view, this);
        // Each load reads and decodes afresh: this stub keeps no memory cache, unlike Glide, which
        // reuses a recent result for the same request.
        WORKERS.execute(() -> {
            Bitmap result = null;
            try {
                result = decode(w, h);
            } catch (Exception ignored) {
                // shown as the error image below
            }
            final Bitmap bitmap = result;
            MAIN.post(() -> {
                if (LATEST.get(view) != this) {
                    return;
                }
                LATEST.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else if (options.errorId != 0) {
                    view.setImageResource(options.errorId);
                }
            });
        });
    }

    private Bitmap decode(int w, int h) throws IOException {
        Bitmap bitmap;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Drawable || model instanceof Integer) {
            bitmap = toBitmap(model instanceof Drawable ? (Drawable) model : context.getDrawable((Integer) model));
        } else if (model instanceof Uri && String.valueOf(context.getContentResolver().getType((Uri) model)).startsWith("video/")) {
            // A video shows its first frame.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, (Uri) model);
            bitmap = retriever.getFrameAtTime();
            retriever.release();
        } else {
            bitmap = decodeBytes(readBytes(), w, h);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + model);
        }
        for (BitmapTransformation t : options.transformations) {
            bitmap = t.transform(bitmap, w, h);
        }
        return bitmap;
    }

    private byte[] readBytes() throws IOException {
        String s = model == null ? "" : model.toString();
        if (model instanceof String && (s.startsWith("http://") || s.startsWith("https://"))) {
            File cached = new File(context.getCacheDir(), "glide-" + Integer.toHexString(s.hashCode()));
            // Any non-null strategy turns the file cache on, and without one nothing is stored,
            // unlike Glide, whose default strategy does cache on disk.
            if (options.diskCacheStrategy != null && cached.exists()) {
                return read(new FileInputStream(cached));
            }
            byte[] bytes = read(new URL(s).openConnection().getInputStream());
            if (options.diskCacheStrategy != null) {
                try (FileOutputStream out = new FileOutputStream(cached)) {
                    out.write(bytes);
                }
            }
            return bytes;
        }
        if (model instanceof File || (model instanceof String && !s.contains("://"))) {
            return read(new FileInputStream(s));
        }
        return read(context.getContentResolver().openInputStream(Uri.parse(s)));
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Decodes at the largest power-of-two reduction that still covers w x h; when the size is not
     * known, the longest side is brought down to at most 2048.
     */
    private static Bitmap decodeBytes(byte[] bytes, int w, int h) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
        o.inSampleSize = 1;
        boolean sized = w > 0 && h > 0;
        while (sized ? o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h
                : Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 2048) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, o);
    }

    private static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        Bitmap b = Bitmap.createBitmap(Math.max(d.getIntrinsicWidth(), 1), Math.max(d.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return b;
    }
}
