/*
 * Drives the phone-number login screen: it requests an SMS verification code, then submits the
 * mobile number with that code to log in, and passes each outcome to the attached view. The code
 * request goes through the shared HttpModelUtil singleton, while login goes through this
 * presenter's model. Every callback checks mRootView for null before touching it, so a response
 * that arrives after the view is gone is not shown, though login still records an analytics event
 * either way. Each retry reissues the same request with the captured arguments and the same
 * callback object.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentLoginVerifyCodeContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginVerifyCodeModel;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginResult;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginType;
import com.lanveza.meet.sdk.umeng.statistic.event.LoginEvent;
import com.lanveza.meet.util.HttpModelUtil;

public class FragmentLoginVerifyCodePresenter
        extends BasePresenter<FragmentLoginVerifyCodeModel, FragmentLoginVerifyCodeContract.View> {

    /**
     * Sends the code request for the given number and SMS type; on success the view gets the
     * server's string response, on failure the code and message.
     */
    public void getVerifyCode(String phoneNumber, SMSTypeEnum type) {
        HttpModelUtil.getInstance().getVerifyCode(phoneNumber, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (mRootView != null) {
                    mRootView.onVerifyCodeSuccess(response);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, errorMessage);
                }
                // The view is notified first, then the base callback's result is returned, so the
                // base failure handling still runs for every failure.
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                // Retry goes straight back to the singleton with the captured phone number and
                // type; no model null check is needed because the model is not involved.
                HttpModelUtil.getInstance().getVerifyCode(phoneNumber, type, this);
            }
        });
    }

    public void login(String mobile, String verifyCode) {
        mModel.login(mobile, verifyCode, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(userInfo);
                }
                // The success event is uploaded even when no view is attached, with empty
                // comments.
                StatisticDataUpload.UploadEvent(LoginEvent.builder()
                        .comments("")
                        .loginResult(LoginResult.SUCCESS)
                        .loginType(LoginType.PHONE_VERIFYCODE)
                        .build());
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, errorMessage);
                }
                // The failure event carries the server's error message as its comments, so failed
                // attempts can be told apart in the statistics.
                StatisticDataUpload.UploadEvent(LoginEvent.builder()
                        .comments(errorMessage)
                        .loginResult(LoginResult.FAILED)
                        .loginType(LoginType.PHONE_VERIFYCODE)
                        .build());
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                // Reissues the login with the captured mobile and code only while mModel is
                // non-null; otherwise the retry does nothing.
                if (mModel != null) {
                    mModel.login(mobile, verifyCode, this);
                }
            }
        });
    }
}
