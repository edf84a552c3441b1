// Stand-in for Aliyun one-key phone auth (com.mobile.auth.gatewayauth.TokenResultListener):
// receives a TokenRet as JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
