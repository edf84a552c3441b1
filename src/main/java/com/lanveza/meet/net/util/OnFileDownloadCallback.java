/*
 * Receives a download's start, percent progress (0–100), saved path and failure.
 */
package com.lanveza.meet.net.util;

public interface  OnFileDownloadCallback {
        void onStart();
        void onProgress(int currentLength);
        void onFinish(String localPath);
        void onFailure();
    }
