/*
 * Renders a customer-service chat in a RecyclerView, showing stored messages in the reverse of
 * their stored order. Each row picks one layout from whichever field is non-empty, checked as
 * picture, sound, video, then emoji or text, with a placeholder for anything else. The side is
 * chosen by comparing the sender id with a configured threshold and with the id passed to
 * notifyCusomterSerivceUserId. Media are downloaded during binding, and boundMessage stops a late
 * thumbnail from landing on a recycled row. Long presses copy text or toggle a Dongtu collection
 * entry.
 */
package com.lanveza.meet.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.widget.DTStoreMessageView;
import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.TIMVideoElem;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.EmojiTypeEnum;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.CopyUtils;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.lanveza.meet.ui.BaseRecyclerAdapter;
import com.lanveza.meet.ui.BaseViewHolder;
import com.lanveza.meet.ui.activity.BigImageActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.video.VideoViewActivity;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Row binding reads mDatas, the base adapter's message list, by reversed index instead of using
 * the item handed to the holder.
 */
public class AdapterCustomerServiceChatMessage extends BaseRecyclerAdapter<CustomerServiceMessage> {

    /**
     * Starts at 0, so until notifyCusomterSerivceUserId is called, only the id threshold in isSelf
     * can place a message on the own side (apart from a sender id of 0).
     */
    Long customerServiceUserId = 0L;

    public AdapterCustomerServiceChatMessage(Context context, List<CustomerServiceMessage> list) {
        super(context, list);
    }

    /**
     * Storing the id and then calling notifyDataSetChanged rebinds every visible row, so rows
     * bound before the id was known move to the correct side.
     */
    public void notifyCusomterSerivceUserId(Long customerServiceUserId) {
        this.customerServiceUserId = customerServiceUserId;
        notifyDataSetChanged();
    }

    /**
     * viewType is ignored: every row gets the same holder type, and the choice of layout happens
     * inside onBind through visibility.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new AdapterCustomerServiceChatMessage.ViewHolder(view);
    }

    /**
     * This one row layout contains all five message layouts at once, and each branch of onBind
     * leaves exactly one of them visible.
     */
    @Override
    public int onBindLayout() {
        return R.layout.item_customer_service_chat_list;
    }

    /**
     * Holds every view of one row, filled by the generated ViewBinding class, plus the message it
     * was last bound to.
     */
    class ViewHolder extends BaseViewHolder<CustomerServiceMessage> {
        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.text_content_peer)
        QMUIQQFaceView textContentPeer;

        @BindView(R.id.text_content_myself)
        QMUIQQFaceView textContentMyself;

        @BindView(R.id.emoji_image_myself)
        DTImageView emojiImageMyself;

        @BindView(R.id.emoji_myself)
        DTStoreMessageView emojiMyself;

        @BindView(R.id.emoji_image_peer)
        DTImageView emojiImagePeer;

        @BindView(R.id.emoji_peer)
        DTStoreMessageView emojiPeer;

        @BindView(R.id.layout_text)
        RelativeLayout layoutText;

        @BindView(R.id.layout_emoji)
        RelativeLayout layoutEmoji;

        @BindView(R.id.layout_image)
        RelativeLayout layoutImage;

        @BindView(R.id.layout_audio)
        LinearLayout layoutAudio;

        @BindView(R.id.audio_content_ll)
        LinearLayout audioContentll;

        @BindView(R.id.place_view_out)
        View placeViewOut;

        @BindView(R.id.place_view_in)
        View placeViewIn;

        @BindView(R.id.layout_video)
        RelativeLayout layoutVideo;

        @BindView(R.id.audio_play_iv)
        ImageView audioPlayIv;

        @BindView(R.id.video_duration_tv)
        TextView videoDurationTv;

        @BindView(R.id.content_image_iv)
        AsyncImageView contentImageIv;

        @BindView(R.id.audio_time_tv)
        TextView audioTimeTv;

        @BindView(R.id.image_peer)
        AsyncImageView imagePeer;

        @BindView(R.id.image_myself)
        AsyncImageView imageMyself;

        @BindView(R.id.user_detail)
        TextView userDetail;

        /**
         * The message most recently bound here. Async callbacks compare against it to tell whether
         * the row has since been recycled for another message.
         */
        private CustomerServiceMessage boundMessage;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty because the position overload does all the binding.
         */
        @Override
        protected void onBind(CustomerServiceMessage data) {

        }

        /**
         * Ignores data and fetches the message itself: with 10 items, position 0 shows index 9 and
         * position 9 shows index 0. Each branch below resets the visibility of all five layouts,
         * because a recycled row may still show the previous message's layout.
         */
        @Override
        protected void onBind(CustomerServiceMessage data, int position) {
            // The list is displayed in reverse order of the stored data
            CustomerServiceMessage message = AdapterCustomerServiceChatMessage.this.mDatas.get(AdapterCustomerServiceChatMessage.this.mDatas.size() - 1 - position);
            // Must be set before any download starts so the thumbnail callback can detect a later
            // rebind.
            boundMessage = message;

            // Default text for the time label. For position greater than 0 it is replaced by the
            // formatted creation time when the gap is large enough.
            time.setText(message.getUpdateTime());

            if (position > 0) {
                // The row above holds the next stored element: for position 3 of 10, message is
                // index 6 and before is index 7.
                CustomerServiceMessage before = AdapterCustomerServiceChatMessage.this.mDatas.get(AdapterCustomerServiceChatMessage.this.mDatas.size() - 1 - (position - 1));
                if (before != null) {
                    // Show the time only when at least five minutes passed since the previous message
                    if (DateUtil.getInterval(before.getCreateTime(), message.getCreateTime()) >= 5 * 60 * 1000) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(DateTimeUtil.getTimeFormatText(DateUtil.parseFromString(message.getCreateTime())));
                    } else {
                        time.setVisibility(View.GONE);
                    }
                }
            } else {
                time.setVisibility(View.VISIBLE);
            }

            // The checks run in a fixed order, so a message carrying both a picture and text is
            // shown as an image.
            if (isImageMessage(message)) {
                layoutImage.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.GONE);
                layoutAudio.setVisibility(View.GONE);
                layoutEmoji.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);

                // Own images hide the sender detail line and show only the right-hand image view.
                if (isSelf(message)) {
                    userDetail.setVisibility(View.GONE);
                    imagePeer.setVisibility(View.GONE);
                    imageMyself.setVisibility(View.VISIBLE);
                    imageMyself.setUrl(message.getPicture()).load();
                } else {
                    imageMyself.setVisibility(View.GONE);
                    imagePeer.setVisibility(View.VISIBLE);
                    imagePeer.setUrl(message.getPicture()).load(false);
                    layoutImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(message.getPicture());

                            if (images.size() > 0) {
                                MeetUtils.startActivity(
                                        new Intent(RuntimeData.getInstance().getTopActivity(), BigImageActivity.class)
                                                .putExtra("ImageUrl", images).putExtra("position", 0));
                            }
                        }
                    });
                }

                // Applies to both sides and is set after the side-specific code, so this is the
                // listener a tap triggers. It opens BigImageActivity with a one-item URL list.
                layoutImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(message.getPicture());

                        // The list holds one URL, so the position is always its single entry.
                        MeetUtils.startActivity(
                                new Intent(mContext, BigImageActivity.class)
                                        .putExtra("ImageUrl", images).putExtra("position", 0));
                    }
                });
            } else if (isAudioMessage(message)) {
                // Own audio uses the right-hand bubble and shows both spacer views; peer audio
                // uses the left bubble and hides them.
                if (isSelf(message)) {
                    audioContentll.setBackgroundResource(R.mipmap.chat_bubble_right);
                    placeViewOut.setVisibility(View.VISIBLE);
                    placeViewIn.setVisibility(View.VISIBLE);
                } else {
                    audioContentll.setBackgroundResource(R.mipmap.chat_bubble_left);
                    placeViewOut.setVisibility(View.GONE);
                    placeViewIn.setVisibility(View.GONE);
                }

                layoutAudio.setVisibility(View.VISIBLE);
                layoutImage.setVisibility(View.GONE);
                layoutEmoji.setVisibility(View.GONE);
                layoutText.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.GONE);

                // The duration is shown with a double-apostrophe suffix, so 12 becomes 12''.
                audioTimeTv.setText(message.getSoundDuration() + "''");

                // Downloads on every bind. On success the local path is stored on the message
                // object itself, so it survives rebinding and is what the click handler below
                // checks.
                DownloadUtil.getInstance().downloadFile(message.getSound(), new OnFileDownloadCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String filePath) {
                        message.setSoundLocalPath(filePath);
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });

                layoutAudio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No local path yet means the download above has not finished or has
                        // failed, so playback is refused with a toast.
                        if (StringUtil.empty(message.getSoundLocalPath())) {
                            ToastUtil.toastShortMessage("声音文件正在下载！");

                            return;
                        }

                        // The animated drawable is set first because getDrawable must return an
                        // AnimationDrawable for the cast on the next line.
                        audioPlayIv.setImageResource(R.drawable.play_voice_message);
                        AnimationDrawable animationDrawable = (AnimationDrawable) audioPlayIv.getDrawable();
                        // Acts as a toggle: a tap on the message that is already playing, matched
                        // by local path, stops it, while a tap on any other message starts this
                        // file.
                        if (AudioPlayer.getInstance().isPlaying() && AudioPlayer.getInstance().getPath().equals(message.getSoundLocalPath())) {
                            AudioPlayer.getInstance().stopPlay();
                            // Posting to audioPlayIv runs the reset on its UI thread. The drawable
                            // captured above is stopped before the static icon replaces it.
                            audioPlayIv.post(new Runnable() {
                                @Override
                                public void run() {
                                    animationDrawable.stop();
                                    audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3);
                                }
                            });
                        } else {
                            animationDrawable.start();
                            // The completion callback is posted the same way and runs for both
                            // success and failure, returning the icon to its idle frame.
                            AudioPlayer.getInstance().startPlay(message.getSoundLocalPath(), new AudioPlayer.Callback() {
                                @Override
                                public void onCompletion(Boolean success) {
                                    audioPlayIv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            animationDrawable.stop();
                                            audioPlayIv.setImageResource(R.drawable.voice_msg_playing_3);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else if (isVideoMessage(message)) {
                layoutAudio.setVisibility(View.GONE);
                layoutImage.setVisibility(View.GONE);
                layoutText.setVisibility(View.GONE);
                layoutEmoji.setVisibility(View.GONE);
                layoutVideo.setVisibility(View.VISIBLE);

                // The video field holds JSON for a TIMVideoElem carrying the thumbnail URL, the
                // video URL and the length in seconds.
                TIMVideoElem videoElem = JsonUtil.fromJson(message.getVideo(), TIMVideoElem.class);

                // Formats the seconds as 00:ss, padding values below 10: 7 gives 00:07 and 42
                // gives 00:42.
                String duration = "00:" + videoElem.getVideoSecond();
                if (videoElem.getVideoSecond() < 10)
                    duration = "00:0" + videoElem.getVideoSecond();

                // Clearing both the tag and the image first keeps a recycled row from showing or
                // launching the previous message's thumbnail while this one downloads.
                contentImageIv.setTag(null);
                contentImageIv.setImageURI((Uri) null);
                DownloadUtil.getInstance().downloadFile(videoElem.getThumbUrl(), new OnFileDownloadCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String filePath) {
                        // The view update runs through the main-thread executor and is skipped if
                        // the holder was rebound to another message in the meantime.
                        AppExecutorsUtil.getInstance().mainThread()
                                .execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (boundMessage != message) {
                                            return;
                                        }
                                        contentImageIv.setImageURI(Uri.parse(filePath));
                                        // The tag holds the thumbnail's file path and also serves
                                        // as the ready flag that the click handler checks.
                                        contentImageIv.setTag(filePath);
                                    }
                                });
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });

                // A one-element array lets the anonymous callback assign the URI, because captured
                // locals must be effectively final. Each bind gets its own array, which only this
                // bind's click listener reads.
                final Uri videoUri[] = new Uri[1];
                DownloadUtil.getInstance().downloadFile(videoElem.getVideoUrl(), new OnFileDownloadCallback() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(String filePath) {
                        videoUri[0] = Uri.fromFile(new File(filePath));
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });

                videoDurationTv.setText(duration);

                layoutVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plays only when both the thumbnail path and the downloaded video URI are
                        // present; otherwise a toast is shown and nothing starts.
                        if (contentImageIv.getTag() == null || StringUtil.empty(contentImageIv.getTag().toString()) || videoUri[0] == null) {
                            ToastUtil.toastShortMessage("视频加载中...");
                            return;
                        }

                        Intent intent = new Intent(TUIKit.getAppContext(), VideoViewActivity.class);
                        intent.putExtra("camera_image_path", contentImageIv.getTag().toString());
                        intent.putExtra("camera_video_path", videoUri[0]);
                        // NEW_TASK is required because the activity is started from the
                        // application context rather than from an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        TUIKit.getAppContext().startActivity(intent);
                    }
                });
            } else if (isEmojiMessage(message) || isTextMessage(message)) {
                // Text messages also use the emoji layout. These long-press listeners copy the raw
                // content and return false, so the press is not consumed. For stickers they are
                // replaced further down.
                emojiMyself.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CopyUtils.copyToClipboard(message.getContent());

                        ToastUtil.toastShortMessage("复制成功！");

                        return false;
                    }
                });

                emojiPeer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        CopyUtils.copyToClipboard(message.getContent());

                        ToastUtil.toastShortMessage("复制成功！");

                        return false;
                    }
                });

                layoutVideo.setVisibility(View.GONE);
                layoutAudio.setVisibility(View.GONE);
                layoutImage.setVisibility(View.GONE);
                layoutText.setVisibility(View.GONE);
                layoutEmoji.setVisibility(View.VISIBLE);

                // The visibility of the emoji image views here is provisional; the GIF check below
                // sets the final state of all four emoji views.
                if (isSelf(message)) {
                    userDetail.setVisibility(View.GONE);
                    emojiMyself.setVisibility(View.VISIBLE);
                    emojiMyself.setStickerSize(dp150());
                    emojiMyself.setUnicodeEmojiSpanSizeRatio(2);
                    emojiImageMyself.setVisibility(View.VISIBLE);
                    emojiPeer.setVisibility(View.GONE);
                    emojiImagePeer.setVisibility(View.GONE);
                } else {
                    emojiMyself.setVisibility(View.GONE);
                    emojiImageMyself.setVisibility(View.GONE);
                    emojiPeer.setVisibility(View.VISIBLE);
                    emojiImagePeer.setVisibility(View.VISIBLE);
                    emojiPeer.setStickerSize(dp150());
                    emojiPeer.setUnicodeEmojiSpanSizeRatio(2);
                }

                // GIFs render as an image in the DTImageView, while stickers and plain text render
                // in the DTStoreMessageView.
                EmojiTypeEnum emojiTypeEnum = EmojiTypeEnum.getByCode(message.getEmojiType());
                if (emojiTypeEnum == EmojiTypeEnum.GIF) {
                    emojiMyself.setVisibility(View.GONE);
                    emojiPeer.setVisibility(View.GONE);

                    if (isSelf(message)) {
                        emojiImageMyself.setVisibility(View.VISIBLE);
                        emojiImagePeer.setVisibility(View.GONE);
                    } else {
                        emojiImagePeer.setVisibility(View.VISIBLE);
                        emojiImageMyself.setVisibility(View.GONE);
                    }

                    int width = dp150();
                    // Height keeps the source aspect ratio at a 150dp width. For example, a
                    // 200-wide, 100-high image on a density-2 screen gives width 300 and height
                    // round(100*300/200)=150.
                    int height = Math.round((float) message.getEmojiImageHeight() * width / message.getEmojiImageWidth());
                    DongtuStore.loadImageInto(
                            isSelf(message)?emojiImageMyself:emojiImagePeer,
                            message.getEmojiContent(),
                            message.getEmojiImageId(),
                            width,
                            height
                    );

                    // Both image views get the toggle handler, and returning true consumes the
                    // long press.
                    emojiImageMyself.setOnLongClickListener((v) -> {
                        collectOrRemoveGif(message);

                        return true;
                    });

                    emojiImagePeer.setOnLongClickListener((v) -> {
                        collectOrRemoveGif(message);

                        return true;
                    });
                } else {
                    emojiImageMyself.setVisibility(View.GONE);
                    emojiImagePeer.setVisibility(View.GONE);

                    if (isSelf(message)) {
                        emojiMyself.setVisibility(View.VISIBLE);
                        emojiPeer.setVisibility(View.GONE);
                    } else {
                        emojiMyself.setVisibility(View.GONE);
                        emojiPeer.setVisibility(View.VISIBLE);
                    }

                    if (emojiTypeEnum == EmojiTypeEnum.STICKER) {
                        // Stickers hide the bubble background by setting its alpha to zero. The
                        // text branch restores 255, which matters because a recycled row may still
                        // carry the sticker setting.
                        emojiMyself.getBackground().setAlpha(0);
                        emojiPeer.getBackground().setAlpha(0);

                        if (isSelf(message)) {
                            emojiMyself.showSticker(message.getEmojiContent());
                        } else {
                            emojiPeer.showSticker(message.getEmojiContent());
                        }

                        // These replace the copy-to-clipboard listeners set above, so a long press
                        // on a sticker toggles its collection entry instead.
                        emojiMyself.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                collectOrRemoveSticker(message);

                                return true;
                            }
                        });

                        emojiPeer.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                collectOrRemoveSticker(message);

                                return true;
                            }
                        });
                    } else {
                        emojiMyself.getBackground().setAlpha(255);
                        emojiPeer.getBackground().setAlpha(255);

                        if (isSelf(message)) {
                            emojiMyself.showText(message.getContent());
                        } else {
                            emojiPeer.showText(message.getContent());
                        }
                    }
                }
            } else {
                // Reached only when no picture, sound, video, emoji or text is present. A fixed
                // placeholder string is shown on the matching side.
                layoutVideo.setVisibility(View.GONE);
                layoutAudio.setVisibility(View.GONE);
                layoutImage.setVisibility(View.GONE);
                layoutEmoji.setVisibility(View.GONE);
                layoutText.setVisibility(View.VISIBLE);

                if (isSelf(message)) {
                    userDetail.setVisibility(View.GONE);
                    textContentMyself.setVisibility(View.VISIBLE);
                    textContentPeer.setVisibility(View.GONE);
                    textContentMyself.setText("未定义的消息类型");
                } else {
                    textContentMyself.setVisibility(View.GONE);
                    textContentPeer.setVisibility(View.VISIBLE);
                    textContentPeer.setText("未定义的消息类型");
                }
            }
        }

        /**
         * Toggles the GIF in the Dongtu collection: it first asks whether the image id is
         * collected, then collects or removes it. Every outcome, including a failed lookup, is
         * only logged, so the user gets no feedback.
         */
        private void collectOrRemoveGif(CustomerServiceMessage message) {
            DongtuStore.collectionHasGif(message.getEmojiImageId(), new CollectionExistsCallback() {
                @Override
                public void onSuccess(boolean hasCollected) {
                    if (!hasCollected) {
                        DongtuStore.collectGif(message.getEmojiImageId(), new DTOutcomeListener() {
                            @Override
                            public void onSuccess() {
                                Log.i("DongtuStore", "Gif collected");
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Log.i("DongtuStore", "Gif not collected");
                            }
                        });
                    } else {
                        DongtuStore.removeCollectedGif(message.getEmojiImageId(), new DTOutcomeListener() {
                            @Override
                            public void onSuccess() {
                                Log.i("DongtuStore", "Gif removed from collection");
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Log.i("DongtuStore", "Gif not removed from collection");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    Log.i("DongtuStore", "Gif in collection: unknown");
                }
            });
        }

        /**
         * The same toggle as for GIFs, but keyed by the sticker's emoji content. A failed lookup
         * is logged as an error and the collection is left unchanged.
         */
        private void collectOrRemoveSticker(CustomerServiceMessage message) {
            DongtuStore.collectionHasSticker(message.getEmojiContent(), new CollectionExistsCallback() {
                @Override
                public void onSuccess(boolean hasCollected) {
                    if (!hasCollected) {
                        DongtuStore.collectSticker(message.getEmojiContent(), new DTOutcomeListener() {
                            @Override
                            public void onSuccess() {
                                Log.i("DongtuStore", "Sticker collected");

                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Log.i("DongtuStore", "Sticker not collected");
                            }
                        });
                    } else {
                        DongtuStore.removeCollectedSticker(message.getEmojiContent(), new DTOutcomeListener() {
                            @Override
                            public void onSuccess() {
                                Log.i("DongtuStore", "Sticker removed from Collection");

                            }

                            @Override
                            public void onFailure(int i, String s) {
                                Log.i("DongtuStore", "Sticker not removed from Collection");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    Log.e("DongtuStore", "Sticker in collection: unknown");
                }
            });
        }

        // Messages sent by customer service accounts are shown on the own side
        private boolean isSelf(CustomerServiceMessage message) {
            // The threshold is strict. With a maximum of 1000, sender 999 is on the own side,
            // while sender 1000 is on the own side only if it equals customerServiceUserId.
            if(message.getSenderUserId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() || message.getSenderUserId().longValue() == customerServiceUserId.longValue()) {
                return true;
            }

            return false;
        }

        /**
         * Each type check treats null and the empty string alike as absent.
         */
        private boolean isTextMessage(CustomerServiceMessage message) {
            return message.getContent() != null && !"".equals(message.getContent());
        }

        private boolean isEmojiMessage(CustomerServiceMessage message) {
            return message.getEmojiContent() != null && !"".equals(message.getEmojiContent());
        }

        private boolean isImageMessage(CustomerServiceMessage message) {
            return message.getPicture() != null && !"".equals(message.getPicture());
        }

        private boolean isAudioMessage(CustomerServiceMessage message) {
            return message.getSound() != null && !"".equals(message.getSound());
        }

        private boolean isVideoMessage(CustomerServiceMessage message) {
            return message.getVideo() != null && !"".equals(message.getVideo());
        }

        /**
         * Converts 150dp to pixels and truncates: density 1.5 gives 225 and density 3 gives 450.
         */
        private int dp150() {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, AdapterCustomerServiceChatMessage.this.mContext.getResources().getDisplayMetrics());
        }
    }
}
