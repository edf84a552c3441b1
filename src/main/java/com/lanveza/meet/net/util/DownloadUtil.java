/*
 * Downloads a URL into a fixed folder on external storage, naming the file after the URL's last
 * path segment. If that file already exists, the listener is told it finished and no request is
 * made. Otherwise an empty file is created first, so a second call for the same URL finds it and
 * does not start a parallel download. The response body is then streamed to disk on a new thread,
 * which reports start, percent progress, finish and failure. Every failure path deletes the file
 * so it is not later taken for a finished download. The path, file, call and thread fields sit on
 * the shared singleton and are overwritten by each call.
 */
package com.lanveza.meet.net.util;

import android.os.Environment;
import android.text.TextUtils;

import com.lanveza.meet.common.util.FileUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.net.http.RetrofitDownloadManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadUtil {

    private String TAG = DownloadUtil.class.getSimpleName();
    private String mDownloadPath;
    private File mFile;
    private Call<ResponseBody> mCall;
    private Thread mThread;

    public static final String PATH_CHALLENGE_DOWNLOAD = Environment.getExternalStorageDirectory() + "/mt/DownloadFile";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile DownloadUtil INSTANCE;

    public static DownloadUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (DownloadUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DownloadUtil();
                }
            }
        }
        return INSTANCE;
    }

    public void downloadFile(String url, OnFileDownloadCallback downloadListener) {
        //判断存储路径存不存在，不存在即创建
        if (FileUtil.createDir(PATH_CHALLENGE_DOWNLOAD)) {
            int fileNameStartIndex = url.lastIndexOf('/');
            if (fileNameStartIndex != -1) {
                String fileName = url.substring(fileNameStartIndex);
                this.mDownloadPath = PATH_CHALLENGE_DOWNLOAD + fileName;
            }
        }
        // Gives up without calling any listener method when no target path is set.
        if (TextUtils.isEmpty(mDownloadPath)) {
            //不存在的话 就不下载
            LogUtil.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        File file = new File(mDownloadPath);
        //判断文件存不存在和文件名是否正确
        if (file.exists()) {
            // A file already on disk is reported as finished straight away; onStart and onProgress
            // are not called.
            downloadListener.onFinish(mDownloadPath);
            //存在的话就直接觉得下载好了 不下载
        } else {
            this.mFile = new File(mDownloadPath);
            //再次检查文件是否存在（一定要做，否则多次调用开启多个线程下载，最终会导致同时写入一个文件，文件会被损坏）
            if (FileUtil.isFileExist(mFile) || !FileUtil.createFile(mFile)) {
                if (downloadListener != null) {
                    downloadListener.onFinish(mDownloadPath);
                }
                return;
            }

            // Captured per call so the callbacks below write to this call's file even if a later
            // call replaces mFile.
            final File targetFile = mFile;
            mCall = RetrofitDownloadManager.getInstance().getServer().downloadFile(url);
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {

                    // Writing runs on a new thread so the stream is not read on the Retrofit
                    // callback thread; the target file is captured per call, so a later download
                    // call cannot replace it.
                    mThread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            writeFile2Disk(response, targetFile, downloadListener);
                        }
                    };
                    mThread.start();

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Deletes the empty file created above, so a retry downloads again instead of
                    // finding the file and reporting it finished.
                    failDownload(targetFile, downloadListener);
                }
            });
        }
    }


    /**
     * 将下载的文件写到本地存储
     *
     * @param response        Retrofit的返回
     * @param file            要存储的文件的路径
     * @param downloadListener 下载时的回调，进度、开始、结束
     */
    private void writeFile2Disk(Response<ResponseBody> response, File file, OnFileDownloadCallback downloadListener) {
        // Bytes written so far; a long, so 100 * currentLength stays in range for large files.
        long currentLength = 0;
        OutputStream os = null;

        if (downloadListener != null) {
            downloadListener.onStart();
        }

        // A non-2xx response has no body.
        if (response.body() == null) {
            failDownload(file, downloadListener);
            return;
        }
        InputStream is = response.body().byteStream();
        // contentLength is -1 when the length is unknown; progress is then not reported and
        // finish fires at the end of the stream.
        long totalLength = response.body().contentLength();

        try {
            os = new FileOutputStream(file);
            int len;
            // Copies in 1 KB chunks, reporting progress after each chunk.
            byte[] buff = new byte[1024];
            while ((len = is.read(buff)) != -1) {
                os.write(buff, 0, len);
                currentLength += len;
                if (downloadListener != null && totalLength > 0) {
                    // Percent of the known length, e.g. 512 of 2048 bytes gives 100 * 512 / 2048 =
                    // 25.
                    downloadListener.onProgress((int) (100 * currentLength / totalLength));
                }

                // Integer division reaches 100 only once every byte has arrived: 1990 of 2000
                // gives 99, 2000 of 2000 gives 100. onFinish therefore fires from inside the loop,
                // before the streams are closed.
                int temp = totalLength > 0 ? (int) (100 * currentLength / totalLength) : 0;
                if (temp == 100) {
                    if (downloadListener != null) {
                        downloadListener.onFinish(file.getPath());
                    }
                }
            }
            // With an unknown length no percentage can reach 100, so finish is reported once the
            // stream ends.
            if (totalLength <= 0 && downloadListener != null) {
                downloadListener.onFinish(file.getPath());
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            failDownload(file, downloadListener);
        } catch (IOException e) {
            e.printStackTrace();
            failDownload(file, downloadListener);
        } finally {
            // Both streams are closed whether the copy succeeded or failed, each in its own try so
            // one failed close does not skip the other.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void failDownload(File file, OnFileDownloadCallback downloadListener) {
        // The result of delete is not checked; the listener is told of the failure either way.
        file.delete();
        if (downloadListener != null) {
            downloadListener.onFailure();
        }
    }
}
