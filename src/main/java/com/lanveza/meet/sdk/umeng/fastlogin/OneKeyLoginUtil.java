/*
 * Lazily created singleton that wraps PhoneNumberAuthHelper for one-tap phone login. init must run
 * first: it builds the helper with a single token listener and sets the SDK info and the login
 * page UI. getLoginToken and supportOneKeyLogin store their OnTokenListener in a shared field, so
 * helper results reach whichever listener was set last. Results arrive as JSON, are parsed into
 * TokenRet, and are dispatched to that listener.
 */
package com.lanveza.meet.sdk.umeng.fastlogin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * 友盟一键登录
 */
public class OneKeyLoginUtil {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static OneKeyLoginUtil INSTANCE;

    private String TAG = OneKeyLoginUtil.class.getSimpleName();

    Context context;

    PhoneNumberAuthHelper phoneNumberAuthHelper;

    /**
     * Replaced on every getLoginToken or supportOneKeyLogin call, and read when a result arrives,
     * not when the request was made.
     */
    OnTokenListener onTokenListener;

    public interface OnTokenListener{
        void onSuccess(String token);

        void onSupport();

        void onNotSupport();

        void onFailed(String msg);
    }

    public static OneKeyLoginUtil getInstance(){
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (INSTANCE == null){
            synchronized (OneKeyLoginUtil.class){
                if (INSTANCE == null){
                    INSTANCE = new OneKeyLoginUtil();
                }
            }
        }
        return INSTANCE;
    }


    public void init(Context context) throws Throwable {
        this.context = context;
        phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                if (tokenRet != null){
                    String token = tokenRet.getToken();
                    if (onTokenListener != null){
                        // A non-null token is passed on, then the login page is closed and its
                        // loading hidden. Without a token, only the code string 600024 leads to
                        // onSupport, and other codes are dropped.
                        if (token != null){ //获取token成功
                            onTokenListener.onSuccess(token);
                            phoneNumberAuthHelper.quitLoginPage();
                            phoneNumberAuthHelper.hideLoginLoading();
                        }else if ("600024".equals(tokenRet.getCode())){ //设备支持一键登录
                            onTokenListener.onSupport();
                        }
                    }
                }
            }

            @Override
            public void onTokenFailed(String s) {
                TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                // Failures are reported, and the page closed, only when a listener is set.
                if (onTokenListener != null){
                    onTokenListener.onFailed(tokenRet.getMsg());
                    phoneNumberAuthHelper.quitLoginPage();
                    phoneNumberAuthHelper.hideLoginLoading();
                }
            }
        });

        //请在控制台申请融合认证的密钥
        String info = "YOUR_AUTH_SDK_INFO";
        phoneNumberAuthHelper.setAuthSDKInfo(info);

        //页面内控件的配置
        phoneNumberAuthHelper.setAuthUIConfig(
          new AuthUIConfig.Builder()
            .setLogBtnText("一键登录")
            .setLogBtnTextColor(Color.WHITE)
            .setLogoHidden(false)
            .setNavReturnImgPath("back_btn")
            .setLogoImgPath("ic_launcher_circle")
            .setLogBtnBackgroundPath("btn_background")
            .setCheckedImgPath("checked")
            .setUncheckedImgPath("unchecked")
            .setAppPrivacyColor(0xFF999999,0xFFFFC33D)
            .setNavColor(Color.WHITE)
            .setNavText("免密登录")
            .setNavTextColor(0xFFFFC33D)
            .setNumberColor(Color.WHITE)
            .setNumberSize(25)
            .setNumberColor(Color.BLACK)
            .create()
        );

    }


    /**
     * 需要先调用init()初始化
     * 获取loginToken
     * @param activity
     * @param onTokenListener  获取token结果回调
     */
    public void getLoginToken(Activity activity, OnTokenListener onTokenListener){
        this.onTokenListener = onTokenListener;
        // If init never ran, or failed before the helper was assigned, the listener gets
        // onNotSupport at once and no request is sent.
        if (phoneNumberAuthHelper == null){
            this.onTokenListener.onNotSupport();
            return;
        }
        // 5 * 60 * 1000 gives 300000, the same timeout accelerateLoginPage uses.
        phoneNumberAuthHelper.getLoginToken(activity,5 * 60 * 1000);
    }

    /**
     * 检测当前环境是否支持一键登录
     * @param onTokenListener  获取结果回调
     */
    public void supportOneKeyLogin(OnTokenListener onTokenListener){
        this.onTokenListener = onTokenListener;
        if (phoneNumberAuthHelper == null){
            this.onTokenListener.onNotSupport();
            return;
        }
        // The answer comes back through the listener built in init, so it reaches onSupport or
        // onFailed there, not here.
        phoneNumberAuthHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * 预取号加速，可以加快拉取运营商网关资源的速度；
     * 该方法不是必须调用的
     */
    public void accelerateLoginPage() {
        // Requires init to have assigned the helper first. Success is only logged, and failure is
        // ignored.
        phoneNumberAuthHelper.accelerateLoginPage(5 * 60 * 1000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.d(TAG, "一键登录预取号成功token=" + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String msg) {

            }
        });
    }

}
