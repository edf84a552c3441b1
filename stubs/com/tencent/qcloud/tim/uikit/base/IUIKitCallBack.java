// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): not published; only the members the app calls.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
