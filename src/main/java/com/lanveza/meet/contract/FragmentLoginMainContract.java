/*
 * Declares the main login screen's four requests: one-key login by IMEI, fetching Alipay auth
 * info, Alipay login and WeChat login. Every login yields a UserInfo, matching onLoginSuccess, and
 * auth info yields a String, matching onAuthInfoSuccess. The View also declares
 * onVerifyCodeSuccess, for which no Model method here delivers a result.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface FragmentLoginMainContract {

    interface Model extends IModel {

        /**
         * The only input besides the callback is the device IMEI string.
         */
        void loginOneKey(String imei, ResponseCallBack<UserInfo> responseCallBack);

        void getAlipayAuthInfo(ResponseCallBack<String> responseCallBack);

        void loginByAlipay(String authCode,
                           String buyerUserId,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);

        void loginByWechat(String openId,
                           String nickname,
                           String gender,
                           String country,
                           String province,
                           String city,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);
    }

    interface View extends IView {

        //一键登录
        void onLoginSuccess(UserInfo userInfo);

        //api接口报错
        void onApiFailed(int code, String message);

        //获取短信码
        void onVerifyCodeSuccess(String message);

        //获取授权信息成功
        void onAuthInfoSuccess(String authInfo);
    }
}
