/*
 * Streams one file as an OkHttp request body in 2048-byte chunks and reports progress to an
 * optional listener. contentLength returns the file size and contentType parses the given type
 * string. Each writeTo call reopens the file and starts counting from zero. A read or write
 * failure triggers onError and rethrows the IOException, and a complete write ends with onFinish.
 */
package com.lanveza.meet.net.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 上传文件的请求体, reporting upload progress as a percentage (0-100) to its callbacks while it is
 * written. The callbacks run on the thread that writes the body, not on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    private static final int BUFFER_SIZE = 2048;

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = mFile.length();
        long uploaded = 0;
        byte[] buffer = new byte[BUFFER_SIZE];
        // No real percentage is ever -1, so when a listener is set, the first chunk always
        // produces a report.
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Only whole-percent changes are reported, e.g. 512 of 2048 bytes gives 25.
                int percent = total == 0 ? 100 : (int) (100 * uploaded / total);
                // With no listener, lastPercent stays -1 and no percentage is computed into any
                // report.
                if (percent != lastPercent && mListener != null) {
                    lastPercent = percent;
                    mListener.onProgressUpdate(percent);
                }
            }
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onError();
            }
            // Rethrowing makes the OkHttp call fail, and the onFinish below is then skipped.
            throw e;
        }
        // Reached only after the whole file is written. An empty file gives no progress call at
        // all, only onFinish.
        if (mListener != null) {
            mListener.onFinish();
        }
    }
}
