// Stand-in for Aliyun one-key phone auth (com.mobile.auth.gatewayauth.model.TokenRet): the result
// bean the auth helper sends as JSON (code, msg, token).
package com.mobile.auth.gatewayauth.model;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }
}
