// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit;

/**
 * TUIKit's resource ids. Its own drawables are not here, so each id names a framework drawable
 * of the same kind (play_voice_message must be an animation-list).
 */
public final class R {
    public static final class drawable {
        public static final int play_voice_message = android.R.drawable.stat_sys_download;
        public static final int voice_msg_playing_3 = android.R.drawable.ic_lock_silent_mode_off;
    }
}
