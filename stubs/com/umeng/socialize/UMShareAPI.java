// Stand-in for Umeng share/auth (com.umeng.socialize.UMShareAPI): there is no share or sign-in
// service here (no WeChat app on this device), so a sign-in request tells the user so and reports
// an error through its listener (never a success); only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action number passed to the listener for a getPlatformInfo request. */
    public static final int ACTION_GET_PLATFORM_INFO = 0;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        // A new instance each call here; the real get keeps one shared instance.
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onStart(media);
        Toast.makeText(activity, "未安装微信客户端，无法使用微信登录", Toast.LENGTH_SHORT).show();
        listener.onError(media, ACTION_GET_PLATFORM_INFO,
                new UnsupportedOperationException(media + " sign-in is not available (no Umeng share service)"));
    }

    /** No share or sign-in app is ever started here, so there is never a pending result to deliver. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
