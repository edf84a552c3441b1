package com.lanveza.meet.sdk.umeng.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lanveza.meet.config.AccountConfig;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享: opens the share board (WeChat friends and moments) for a web page and reports the
 * outcome to a ShareListener, which may be null.
 */
public class ShareUtil {

    /**
     * Only the two WeChat targets are offered. They need the WeChat keys registered in init.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * 初始化友盟分享: registers the WeChat keys; call after UMConfigure.init.
     */
    public static void init() {
        // Until this runs, the WeChat targets have no app id or secret to share with.
        PlatformConfig.setWeixin(AccountConfig.WeiXinAppId, AccountConfig.WeiXinAppSecret);
    }

    /**
     * Must be called from onActivityResult of the activity that shared, so the share result
     * reaches its listener when the other app returns.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Without this call, the result of a share made through the other app never reaches the
        // UMShareListener, so the ShareListener hears nothing.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shares a configured entry (link, title, content and thumbnail) as it is.
     */
    public static void showShareBoard(Activity activity, ShareWebEntry entry, ShareListener listener) {
        // A null entry means no share is configured. The board is not opened, and only onFailed is
        // reported.
        if (entry == null) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        showShareBoard(activity, entry.getImageUrl(), entry.getLinkUrl(), entry.getTitle(), entry.getContent(), listener);
    }

    /**
     * @param imageUrl thumbnail; none when empty
     */
    public static void showShareBoard(Activity activity, String imageUrl, String linkUrl, String title,
                                      String content, ShareListener listener) {
        // linkUrl, title and content are passed to UMWeb as they are, without checks.
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        web.setDescription(content);
        // Both null and "" mean no thumbnail.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        // Every UMShareListener callback is forwarded to the ShareListener. With a null listener,
        // the share still opens and its outcome is dropped.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(PLATFORMS)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        // The chat force-share path treats this callback as the only success
                        // signal.
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable t) {
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .open();
    }

    /**
     * Shares a user's page: the entry's link with userId added as a query parameter, with the
     * user's avatar as thumbnail. E.g. "https://h5/x?c=1" and user 7 give "https://h5/x?c=1&userId=7".
     */
    public static void showShareUserDetailBoard(Activity activity, ShareWebEntry entry, String userId,
                                                String avatarUrl, ShareListener listener) {
        if (entry == null) {
            if (listener != null) {
                listener.onFailed();
            }
            return;
        }
        // A null link is treated as "", giving a link of just "?userId=7".
        String link = entry.getLinkUrl() == null ? "" : entry.getLinkUrl();
        // "&" is used when the link already has a query, otherwise "?".
        link += (link.contains("?") ? "&" : "?") + "userId=" + userId;
        showShareBoard(activity, avatarUrl, link, entry.getTitle(), entry.getContent(), listener);
    }

    /**
     * 聊天强制分享: the same share as showShareUserDetailBoard, with the chat share entry; the chat
     * screen grants free messages only when the listener hears onSuccess.
     */
    public static void showChatForceShareBoard(Activity activity, ShareWebEntry entry, String userId,
                                               String avatarUrl, ShareListener listener) {
        // A null entry is reported as onFailed here too, so the chat screen grants nothing.
        showShareUserDetailBoard(activity, entry, userId, avatarUrl, listener);
    }
}
