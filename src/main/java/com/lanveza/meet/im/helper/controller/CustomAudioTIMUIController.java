/*
 * Draws a custom voice-message bubble and plays it on tap. onDraw inflates the layout and fillData
 * sets the duration label and a left or right bubble. fillData then starts a download of the audio
 * URL. When the download finishes, the callback stores the local path on the data bean. The click
 * handler reads that same bean, so playback only works once the download has set the path.
 */
package com.lanveza.meet.im.helper.controller;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanveza.meet.common.bean.CustomMessageAudio;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomAudioTIMUIController {
    private static final String TAG = CustomAudioTIMUIController.class.getSimpleName();

    /**
     * Inflates a new view per draw and fills it immediately; a download starts on every draw.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageAudio data, MessageInfo messageInfo, ChatLayout chatLayout) {
        LayoutInflater inflater = LayoutInflater.from(IMManager.context);
        View view = inflater.inflate(R.layout.custom_message_audio, null, false);
        parent.addMessageContentView(view);
        fillData(view, data, messageInfo, chatLayout);
    }

    private static void fillData(View view, CustomMessageAudio data, MessageInfo messageInfo, ChatLayout chatLayout) {
        LinearLayout contentLL = view.findViewById(R.id.audio_content_ll);
        TextView placeHold = view.findViewById(R.id.place_view);
        ImageView playButton = view.findViewById(R.id.audio_play_iv);
        TextView textView = view.findViewById(R.id.audio_time_tv);
        // The duration is shown followed by two single quotes, so a duration of 5 becomes 5''.
        textView.setText(data.getDuration() + "''");

        // Compares the message's sender with the logged-in user's id as a string. A match means an
        // outgoing message, which gets the right-hand bubble and a visible placeholder; anything
        // else gets the left bubble.
        if (messageInfo.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString())) {
            contentLL.setBackground(ResourcesCompat.getDrawable(RuntimeData.getInstance().getContext().getResources(), R.drawable.chat_bubble_right, null));
            placeHold.setVisibility(View.VISIBLE);
        } else {
            contentLL.setBackground(ResourcesCompat.getDrawable(RuntimeData.getInstance().getContext().getResources(), R.drawable.chat_bubble_left, null));
            placeHold.setVisibility(View.GONE);
        }

        // The download result is kept only on the data bean, and start, progress and failure do
        // nothing. After a failed download the local path stays empty, so taps keep showing the
        // "downloading" toast.
        DownloadUtil.getInstance().downloadFile(data.getAudioUrl(), new OnFileDownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinish(String path) {
                // This is the only place the local path is set. The click handler below depends on
                // it.
                data.setLocalPath(path);
            }

            @Override
            public void onFailure() {

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the download has finished shows a toast and plays nothing.
                if (StringUtil.empty(data.getLocalPath())) {
                    ToastUtil.toastShortMessage("声音文件正在下载！");
                    return;
                }
                playButton.setImageResource(com.tencent.qcloud.tim.uikit.R.drawable.play_voice_message);
                // The cast relies on play_voice_message being an animation drawable; it is started
                // before playback so the icon animates while audio plays.
                AnimationDrawable audioAnimation = (AnimationDrawable) playButton.getDrawable();
                audioAnimation.start();
                //播放音频文件
                AudioPlayer.getInstance().startPlay(data.getLocalPath(), new AudioPlayer.Callback() {
                    @Override
                    public void onCompletion(Boolean success) {
                        //播放动画场景还原
                        playButton.post(new Runnable() {
                            @Override
                            public void run() {
                                audioAnimation.stop();
                                playButton.setImageResource(com.tencent.qcloud.tim.uikit.R.drawable.voice_msg_playing_3);
                            }
                        });
                    }
                });
            }
        });
    }
}
