// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

/** Plays one audio file at a time; starting or stopping ends the one before. */
public class AudioPlayer {
    public interface Callback {
        /** success is false when playback was stopped or could not start. */
        void onCompletion(Boolean success);
    }

    private static final AudioPlayer INSTANCE = new AudioPlayer();
    private MediaPlayer player;
    private Callback callback;
    private String path;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public synchronized void startPlay(String filePath, Callback callback) {
        stopPlay();
        this.path = filePath;
        this.callback = callback;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(filePath);
            mp.setOnCompletionListener(m -> finish(true));
            mp.prepare();
            mp.start();
        } catch (IOException e) {
            Log.w("AudioPlayer", "cannot play " + filePath, e);
            finish(false);
        }
    }

    public void stopPlay() {
        finish(false);
    }

    public synchronized boolean isPlaying() {
        return player != null;
    }

    /** The file last given to startPlay. */
    public synchronized String getPath() {
        return path;
    }

    private void finish(boolean success) {
        Callback done;
        synchronized (this) {
            if (player == null) {
                return;
            }
            player.release();
            player = null;
            done = callback;
            callback = null;
        }
        if (done != null) {
            done.onCompletion(success);
        }
    }
}
