/*
 * Declares phone login with a verification code, yielding a UserInfo or a code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface FragmentLoginVerifyCodeContract {

    interface Model extends IModel {

        /**
         * Logs in with a code already obtained, since requesting a code is not declared here even
         * though the View keeps onVerifyCodeSuccess.
         */
        void login(String phone, String verifyCode, ResponseCallBack<UserInfo> responseCallBack);
    }

    interface View extends IView {

        //一键登录
        void onLoginSuccess(UserInfo userInfo);

        //api接口报错
        void onApiFailed(int code, String message);

        //获取短信码
        void onVerifyCodeSuccess(String message);
    }
}
