/*
 * Drives binding a phone number to a user: it requests an SMS verification code through the shared
 * HttpModelUtil instance, and binds the phone through this presenter's model. Each request reports
 * success to its own view callback and failure to the shared onApiFailed. Each retry resends with
 * the original arguments and the same callback object. bindPhoneToUser needs the code the user
 * received from the first request.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityLoginBindPhoneContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityLoginBindPhoneModel;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityLoginBindPhonePresenter extends BasePresenter<ActivityLoginBindPhoneModel, ActivityLoginBindPhoneContract.View> {

    public ActivityLoginBindPhonePresenter() {
    }

    /**
     * Uses the HttpModelUtil singleton rather than mModel, so this request does not touch this
     * presenter's model. smsType and userId are passed through unchanged.
     */
    public void getVerifyCode(String phone, SMSTypeEnum smsType, Long userId) {
        HttpModelUtil.getInstance().getVerifyCode(phone, smsType, userId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String verifyCode) {
                // Skipped when mRootView is null, so a response that arrives with no view set does
                // nothing.
                if (mRootView != null) {
                    mRootView.onVerifyCodeSuccess(verifyCode);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getVerifyCode(phone, smsType, userId, this);
            }
        });
    }

    public void bindPhoneToUser(String phone, String verifyCode, Long userId) {
        mModel.bindPhone(phone, verifyCode, userId, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onBindSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                mModel.bindPhone(phone, verifyCode, userId, this);
            }
        });
    }
}
