// Stand-in for Umeng share (com.umeng.socialize.ShareAction): open() shows the share board, a plain
// dialog listing the platforms as users know them (微信, 朋友圈). There is no share service here, so
// picking a platform reports onStart and then onError to the callback (never a success); closing the
// board reports nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].label;
        }
        new AlertDialog.Builder(activity)
                .setTitle(web == null ? null : web.getTitle())
                .setItems(names, (dialog, which) -> {
                    SHARE_MEDIA media = displayList[which];
                    if (callback != null) {
                        callback.onStart(media);
                        callback.onError(media, new UnsupportedOperationException(
                                media + " share is not available (no Umeng share service)"));
                    }
                })
                .show();
    }
}
