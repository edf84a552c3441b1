/*
 * Declares the settings screen's Model requests and the View callbacks for their outcomes. Every
 * Model method returns void and reports through a ResponseCallBack instead. The WeChat and Alipay
 * sign-ins and editUserInfo deliver a UserInfo, which is the type onLoginSuccess and the three
 * edit-success callbacks take. getAlipayAuthInfo delivers the String that onAuthInfoSuccess takes,
 * and all failures share the single onApiFailed(code, message) callback.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.BaseResponse;

public interface ActivityMineSettingContract {
    interface Model extends IModel {

        void loginByWechat(String openId,
                           String nickname,
                           String gender,
                           String country,
                           String province,
                           String city,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);

        void loginByAlipay(String authCode,
                           String buyerUserId,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);

        /**
         * Account deletion yields the raw BaseResponse rather than a domain object, while its View
         * counterpart unsubscribeAccountSuccess takes no argument.
         */
        void unsubscribeAccount(ResponseCallBack<BaseResponse> responseCallBack);

        void getAlipayAuthInfo(ResponseCallBack<String> responseCallBack);

        /**
         * One key/value edit covers every setting change and yields the updated UserInfo, while
         * the View splits success into three setting-specific callbacks.
         */
        void editUserInfo(String key,
                          String value,
                          ResponseCallBack<UserInfo> responseCallBack);
    }

    interface View extends IView {
        //登录
        void onLoginSuccess(UserInfo userInfo);

        //注销账号失败
        void onApiFailed(int code, String message);

        //注销账号成功
        void unsubscribeAccountSuccess();

        //获取授权信息成功
        void onAuthInfoSuccess(String authInfo);

        //编辑自动欢迎开关成功
        void onEditAutoHelloSuccess(UserInfo userInfo);

        //编辑欢迎内容编辑成功
        void onEditAutoHelloContentSuccess(UserInfo userInfo);

        //编辑前台实时短信提醒开关成功
        void onEditSmsNotificationSuccess(UserInfo userInfo);
    }
}
