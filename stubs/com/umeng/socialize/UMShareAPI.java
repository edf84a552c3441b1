// Stand-in for Umeng share/auth (com.umeng.socialize.UMShareAPI): there is no share or sign-in
// service here, so a sign-in request reports an error through its listener (never a success);
// only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action number passed to the listener for a getPlatformInfo request. */
    public static final int ACTION_GET_PLATFORM_INFO = 0;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        listener.onError(media, ACTION_GET_PLATFORM_INFO,
                new UnsupportedOperationException(media + " sign-in is not available (no Umeng share service)"));
    }

    /** No share or sign-in app is ever started here, so there is never a pending result to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
