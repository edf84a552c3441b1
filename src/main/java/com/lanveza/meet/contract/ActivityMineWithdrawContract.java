/*
 * Declares the withdrawal screen's requests: refreshing page info, submitting a withdrawal amount
 * with a WithdrawTypeEnum, and WeChat login, Alipay login and Alipay auth-info requests with the
 * same signatures as in the settings contract. Every Model method returns void and reports through
 * a ResponseCallBack whose type matches a View success method. WithdrawPageInfo goes with
 * freshPageInfoSuccess, String with onAddWithdrawSuccess and onAuthInfoSuccess, and UserInfo with
 * onLoginSuccess.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.WithdrawPageInfo;
import com.lanveza.meet.common.enums.WithdrawTypeEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityMineWithdrawContract {
    interface Model extends IModel {
        //刷新提现页面信息
        void freshPageInfo(ResponseCallBack<WithdrawPageInfo> responseCallBack);

        //添加提现
        void addWithdraw(float withdrawMoney, WithdrawTypeEnum withdrawTypeEnum,
                         ResponseCallBack<String> responseCallBack);

        //微信登录
        void loginByWechat(String openId,
                           String nickname,
                           String gender,
                           String country,
                           String province,
                           String city,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);

        //支付宝登录
        void loginByAlipay(String authCode,
                           String buyerUserId,
                           String inviteCode,
                           ResponseCallBack<UserInfo> responseCallBack);

        //获取支付宝授权信息
        void getAlipayAuthInfo(ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {
        void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo);

        /**
         * A submitted withdrawal yields only a String, so updated WithdrawPageInfo reaches this
         * View only through freshPageInfoSuccess.
         */
        void onAddWithdrawSuccess(String successMessage);

        /**
         * This is the single failure path for every request in this contract, carrying a numeric
         * code and a message.
         */
        void onApiFailed(int code, String message);

        //登录
        void onLoginSuccess(UserInfo userInfo);

        //获取授权信息成功
        void onAuthInfoSuccess(String authInfo);
    }
}
