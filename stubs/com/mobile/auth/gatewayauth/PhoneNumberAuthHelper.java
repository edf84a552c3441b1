// Stand-in for Aliyun one-key phone auth (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper): there
// is no SIM/carrier gateway here, so the environment check, token and pre-login requests all report
// failure ("not supported") through the listeners; only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;
    /** Code of the failure reports this stand-in sends. */
    public static final String CODE_NOT_SUPPORTED = "-1";
    static final String MSG_NOT_SUPPORTED = "one-key login is not supported: no carrier gateway";

    private final TokenResultListener listener;
    String authSDKInfo;
    AuthUIConfig authUIConfig;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    /**
     * The config is only stored here, as no login page is ever drawn; in the SDK it styles the
     * login page.
     */
    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void checkEnvAvailable(int serviceType) {
        reportNotSupported();
    }

    public void getLoginToken(Context context, int timeout) {
        reportNotSupported();
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        preLoginListener.onTokenFailed(null, MSG_NOT_SUPPORTED);
    }

    /** No login page is ever shown by the stand-in, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void reportNotSupported() {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_NOT_SUPPORTED);
        ret.setMsg(MSG_NOT_SUPPORTED);
        listener.onTokenFailed(JSON.toJSONString(ret));
    }
}
