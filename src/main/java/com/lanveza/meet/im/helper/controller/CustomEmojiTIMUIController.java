/*
 * Renders a custom emoji chat message and lets a long press toggle that emoji in the user's Dongtu
 * collection. onDraw inflates the bubble layout, attaches it to the message holder and hands it to
 * fillData. fillData picks the self or peer side with isSelf, then picks the view kind from the
 * emoji type: GIFs go to a DTImageView that DongtuStore loads at 150 dp width, and stickers go to
 * a DTStoreMessageView. The long-press listeners call collectOrRemoveGif or
 * collectOrRemoveSticker. Each of those first asks the store whether the item is already
 * collected, then adds or removes it and logs every outcome.
 */
package com.lanveza.meet.im.helper.controller;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.dongtu.sdk.visible.DTOutcomeListener;
import com.dongtu.sdk.widget.DTImageView;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.callback.CollectionExistsCallback;
import com.dongtu.store.widget.DTStoreMessageView;
import com.lanveza.meet.common.bean.CustomMessageEmoji;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.EmojiTypeEnum;
import com.lanveza.meet.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomEmojiTIMUIController {
    private final static String TAG = CustomEmojiTIMUIController.class.getSimpleName();

    /**
     * Called once per emoji message bubble. The layout is inflated against the current top
     * activity with no parent, so it joins the view tree only through addMessageContentView. Its
     * child views are filled after it is attached.
     */
    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageEmoji data, MessageInfo messageInfo, ChatLayout chatLayout) {
        Activity context = RuntimeData.getInstance().getTopActivity();
        View noCustomView = LayoutInflater.from(context).inflate(R.layout.custom_message_emoji, null, false);
        parent.addMessageContentView(noCustomView);
        fillData(noCustomView, data, messageInfo, chatLayout);
    }

    private static void fillData(View noCustomView, final CustomMessageEmoji customMessageEmoji, MessageInfo messageInfo, ChatLayout chatLayout) {
        DTImageView ivMyself = noCustomView.findViewById(R.id.emoji_image_myself);
        DTStoreMessageView dtstoreeMyself = noCustomView.findViewById(R.id.emoji_myself);
        DTImageView ivPeer = noCustomView.findViewById(R.id.emoji_image_peer);
        DTStoreMessageView dtstoreePeer = noCustomView.findViewById(R.id.emoji_peer);

        // This first pass shows the sender's side and sizes that side's store view to 150 dp with
        // a span ratio of 2. The type branch below sets visibility again, but it does not set
        // sticker size or span ratio, so those settings come only from here.
        if (isSelf(messageInfo)) {
            dtstoreeMyself.setVisibility(View.VISIBLE);
            dtstoreeMyself.setStickerSize(dp150());
            dtstoreeMyself.setUnicodeEmojiSpanSizeRatio(2);
            ivMyself.setVisibility(View.VISIBLE);
            dtstoreePeer.setVisibility(View.GONE);
            ivPeer.setVisibility(View.GONE);
        } else {
            dtstoreeMyself.setVisibility(View.GONE);
            ivMyself.setVisibility(View.GONE);
            dtstoreePeer.setVisibility(View.VISIBLE);
            ivPeer.setVisibility(View.VISIBLE);
            dtstoreePeer.setStickerSize(dp150());
            dtstoreePeer.setUnicodeEmojiSpanSizeRatio(2);
        }

        // getByCode maps the stored type code. Every type other than GIF takes the store-view
        // branch.
        final EmojiTypeEnum emojiTypeEnum = EmojiTypeEnum.getByCode(customMessageEmoji.getEmojiType());
        if (emojiTypeEnum == EmojiTypeEnum.GIF) {
            dtstoreeMyself.setVisibility(View.GONE);
            dtstoreePeer.setVisibility(View.GONE);
            if (isSelf(messageInfo)) {
                ivMyself.setVisibility(View.VISIBLE);
                ivPeer.setVisibility(View.GONE);
            } else {
                ivPeer.setVisibility(View.VISIBLE);
                ivMyself.setVisibility(View.GONE);
            }
            final int maxWidth = dp150();
            int displayWidth = maxWidth;
            // Width is fixed at 150 dp and height keeps the source aspect ratio. The float cast
            // makes the multiply and divide run in float. For example, a 400x300 image on a
            // density-2 screen has maxWidth 300 px, giving round(300f * 300 / 400) = 225 px.
            int displayHeight = Math.round((float) customMessageEmoji.getEmojiImageHeight() * maxWidth / customMessageEmoji.getEmojiImageWidth());
            // Only the image view on the visible side is loaded. The store loader receives both
            // the content and the image id along with the target size.
            DongtuStore.loadImageInto(isSelf(messageInfo) ? ivMyself : ivPeer,
                    customMessageEmoji.getEmojiContent(),
                    customMessageEmoji.getEmojiImageId(),
                    displayWidth,
                    displayHeight);
            // Listeners go on both image views because only one of them is visible. Returning true
            // marks the long press as handled.
            ivMyself.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });
            ivPeer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    collectOrRemoveGif(customMessageEmoji);
                    return true;
                }
            });
        } else {
            ivMyself.setVisibility(View.GONE);
            ivPeer.setVisibility(View.GONE);
            if (isSelf(messageInfo)) {
                dtstoreeMyself.setVisibility(View.VISIBLE);
                dtstoreePeer.setVisibility(View.GONE);
            } else {
                dtstoreeMyself.setVisibility(View.GONE);
                dtstoreePeer.setVisibility(View.VISIBLE);
            }
            // Only STICKER content is passed to showSticker. The same content string is also the
            // key for the sticker collection calls.
            if (emojiTypeEnum == EmojiTypeEnum.STICKER) {
                if (isSelf(messageInfo)) {
                    dtstoreeMyself.showSticker(customMessageEmoji.getEmojiContent());
                } else {
                    dtstoreePeer.showSticker(customMessageEmoji.getEmojiContent());
                }
                dtstoreeMyself.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }
                });
                dtstoreePeer.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        collectOrRemoveSticker(customMessageEmoji);
                        return true;
                    }
                });
            }
        }
    }

    /**
     * Toggles the GIF in the collection. It asks the store asynchronously whether this image id is
     * collected, then collects it if absent or removes it if present. Results reach only the log,
     * and a failed lookup leaves the collection untouched.
     */
    private static void collectOrRemoveGif(final CustomMessageEmoji message) {
        DongtuStore.collectionHasGif(message.getEmojiImageId(), new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (!exists) {
                    DongtuStore.collectGif(message.getEmojiImageId(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Gif collected");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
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
                        public void onFailure(int code, String msg) {
                            Log.i("DongtuStore", "Gif not removed from collection");
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.i("DongtuStore", "Gif in collection: unknown");
            }
        });
    }


    /**
     * Same toggle as collectOrRemoveGif, but keyed by the sticker content string instead of an
     * image id. A failed lookup is logged at error level rather than info.
     */
    private static void collectOrRemoveSticker(final CustomMessageEmoji message) {
        DongtuStore.collectionHasSticker(message.getEmojiContent(), new CollectionExistsCallback() {
            @Override
            public void onSuccess(boolean exists) {
                if (!exists) {
                    DongtuStore.collectSticker(message.getEmojiContent(), new DTOutcomeListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("DongtuStore", "Sticker collected");
                        }

                        @Override
                        public void onFailure(int code, String msg) {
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
                        public void onFailure(int code, String msg) {
                            Log.i("DongtuStore", "Sticker not removed from Collection");
                        }
                    });
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.e("DongtuStore", "Sticker in collection: unknown");
            }
        });
    }

    /**
     * Compares the message sender string with the current user's id converted by toString.
     * RuntimeData must hold user info with a non-null id, or this call chain throws.
     */
    private static boolean isSelf(MessageInfo messageInfo) {
        return messageInfo.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    /**
     * Converts 150 dp to pixels using the app's display metrics, then truncates to int. For
     * example, density 3.0 gives 450 px.
     */
    private static int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }

}
