/*
 * Starts third-party logins along two paths. The WeChat path asks UMShareAPI for platform info and
 * adapts its listener into a FastLoginResult, building a WxUserInfo from the returned map. The
 * Alipay path runs an AuthTask with server-made auth info and wraps the returned map in an
 * AlipayAuthResult.
 */
package com.lanveza.meet.sdk.umeng.fastlogin;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方快捷登录工具
 */
public class FastLoginUtil {


    /**
     * 微信授权登录
     * @param activity  上下文
     */
    public static void WXLogin(Activity activity, FastLoginResult<WxUserInfo> loginResult){
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Each field is read by key from the Umeng result map, so a missing key leaves
                // that field null instead of failing. unionid is filled from the uid key.
                loginResult.onSuccess(WxUserInfo
                    .builder()
                    .unionid(map.get("uid"))
                    .openid(map.get("openid"))
                    .country(map.get("country"))
                    .headimgurl(map.get("iconurl"))
                    .nickname(map.get("name"))
                    .province(map.get("prvinice"))
                    .gender(map.get("gender"))
                    .build()
                );
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                loginResult.onError(throwable);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                loginResult.onCancel();
            }
        });
    }

    /**
     * 支付宝快捷登录
     * @param activity  上下文
     * @param authInfo  支付宝服务器生成好的授权信息
     */
    public static AlipayAuthResult AlipayLogin(Activity activity, String authInfo){
        AuthTask authTask = new AuthTask(activity);
        // The result is the return value of authV2, not a callback, so the caller gets the map
        // only once this call returns.
        Map<String, String> authResultMap = authTask.authV2(authInfo, true);
        return new AlipayAuthResult(authResultMap, true);
    }
}
