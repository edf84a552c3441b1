/*
 * Turns a press and hold into a voice recording through the AudioRecorder given to setAudioRecord;
 * without one the button acts like a plain Button. A press starts recording into a new cache file,
 * and moving above the top edge switches the label to the cancel hint. Release or a system cancel
 * goes to finish, which either stops and reports the file or throws it away. The recording flag
 * links these events, so when the recorder fails to start, later moves and the release do nothing.
 */
package com.lanveza.meet.common.widget.voice;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.lanveza.meet.common.R;

import java.io.File;

/**
 * 按住说话按钮：按下开始录音，松开结束并回调文件和时长；手指上滑离开按钮后松开则取消，不到 1 秒也丢弃。
 */
public class RecordButton extends Button {
    /**
     * Milliseconds, compared with the measured hold time.
     */
    private static final long MIN_DURATION = 1000;

    public interface RecordListener {
        /**
         * @param filePath 录音文件路径
         * @param time     时长，秒
         */
        void recordEnd(String filePath, float time);
    }

    private AudioRecorder audioRecorder;
    private RecordListener recordListener;
    /**
     * Taken from elapsedRealtime, which changes to the wall clock do not affect.
     */
    private long startTime;
    /**
     * True only between a successful start and finish.
     */
    private boolean recording;
    /**
     * Label restored when a recording ends.
     */
    private CharSequence idleText;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Text from the layout is kept as the idle text; without one a default is used.
     */
    private void init() {
        if (getText().length() == 0) {
            setText(R.string.record_button_hold);
        }
        idleText = getText();
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (audioRecorder == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The millisecond timestamp gives each press its own file name.
                File file = new File(getContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
                recording = audioRecorder.start(file);
                if (recording) {
                    // Timing starts only once the recorder is running.
                    startTime = SystemClock.elapsedRealtime();
                    setPressed(true);
                    setText(R.string.record_button_release);
                } else {
                    Toast.makeText(getContext(), R.string.record_button_failed, Toast.LENGTH_SHORT).show();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recording) {
                    // Event y is relative to the button's top edge, so a negative value means the
                    // finger is above it.
                    setText(event.getY() < 0 ? R.string.record_button_cancel : R.string.record_button_release);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (recording) {
                    // The same rule decides on release: lifting above the button cancels.
                    finish(event.getY() < 0);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recording) {
                    // A system cancel, such as a parent taking the gesture, discards the
                    // recording.
                    finish(true);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Ends the recording: reports it, or throws it away when cancelled or shorter than a second.
     */
    private void finish(boolean cancelled) {
        // The button returns to idle before any outcome is decided, so every path below leaves it
        // reset.
        recording = false;
        setPressed(false);
        setText(idleText);
        // Hold time is measured before the recorder stops.
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (cancelled) {
            // cancel stops the recorder and deletes the file.
            audioRecorder.cancel();
            return;
        }
        if (duration < MIN_DURATION) {
            // For example, an 800ms hold is discarded with a hint.
            audioRecorder.cancel();
            Toast.makeText(getContext(), R.string.record_button_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        // stop can still return null, so the listener is only called with a real file.
        File file = audioRecorder.stop();
        if (file != null && recordListener != null) {
            // Converted to seconds: a 2350ms hold is reported as 2.35.
            recordListener.recordEnd(file.getAbsolutePath(), duration / 1000f);
        }
    }
}
