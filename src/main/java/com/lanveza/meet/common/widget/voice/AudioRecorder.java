package com.lanveza.meet.common.widget.voice;

import android.media.MediaRecorder;

import com.lanveza.meet.common.util.LogUtil;

import java.io.File;

/**
 * 用 MediaRecorder 把麦克风录成 AAC（.m4a）文件。
 */
public class AudioRecorder {
    private static final String TAG = AudioRecorder.class.getSimpleName();
    private MediaRecorder recorder;
    private File file;

    /**
     * Starts recording into the given file; returns false when the microphone can't be opened
     * (for example without the RECORD_AUDIO permission).
     */
    public boolean start(File file) {
        // Discards any recording still running, together with its file.
        cancel();
        this.file = file;
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare
            // before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "录音失败：" + e.getMessage());
            release();
            // Removes a file that may have been created before the failure.
            file.delete();
            return false;
        }
    }

    /**
     * Finishes the file; returns it, or null when nothing usable was recorded.
     */
    public File stop() {
        // Nothing to finish after a failed start or a previous stop.
        if (recorder == null) {
            return null;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio data arrived, e.g. a very short press.
            ok = false;
        }
        release();
        if (!ok) {
            file.delete();
            return null;
        }
        return file;
    }

    /**
     * Stops and throws the recording away.
     */
    public void cancel() {
        // stop already deletes a failed file. A good one is deleted here.
        File recorded = stop();
        if (recorded != null) {
            recorded.delete();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
