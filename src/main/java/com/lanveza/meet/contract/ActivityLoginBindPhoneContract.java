/*
 * Model and View for binding a phone at login. The Model sends phone, code and openId and returns
 * the bound UserInfo through a ResponseCallBack. The View handles bind success, failure and a
 * verify-code response.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityLoginBindPhoneContract {

  interface Model extends IModel {

    void bindPhone(String phone, String code, Long openId, ResponseCallBack<UserInfo> callBack);
  }

  interface View extends IView {

    void onApiFailed(int code, String msg);

    void onBindSuccess(UserInfo userInfo);

    void onVerifyCodeSuccess(String response);
  }
}
