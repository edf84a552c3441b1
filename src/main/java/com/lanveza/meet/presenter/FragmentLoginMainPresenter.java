/*
 * Drives the login screen's network calls: fetching auth info, three login routes and requesting
 * an SMS verification code. Each login route notifies the view first and then uploads a login
 * statistic event tagged with its login type, on success with an empty comment and on failure with
 * the server message. The view notification is null-guarded but the statistic upload is not, so an
 * event is recorded even when no view is attached. Verification codes go through the shared
 * HttpModelUtil instance rather than this presenter's model.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentLoginMainContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginMainModel;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginResult;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginType;
import com.lanveza.meet.sdk.umeng.statistic.event.LoginEvent;
import com.lanveza.meet.util.HttpModelUtil;

public class FragmentLoginMainPresenter extends BasePresenter<FragmentLoginMainModel, FragmentLoginMainContract.View> {
    /**
     * Requests the auth info string that the view receives in onAuthInfoSuccess; it takes no
     * arguments, so retry simply repeats it.
     */
    public void getAlipayAuthInfo() {
        mModel.getAlipayAuthInfo(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String authInfo) {
                if (mRootView != null) {
                    mRootView.onAuthInfoSuccess(authInfo);
                }
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, messageInfo);
                }
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                mModel.getAlipayAuthInfo(this);
            }
        });
    }

    /**
     * Logs in with the three ALIPAY identifiers; a success gives the view the returned UserInfo.
     */
    public void loginByAlipay(String authCode, String alipayOpenId, String userId) {
        mModel.loginByAlipay(authCode, alipayOpenId, userId, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(userInfo);
                }
                // Success events carry an empty comment; the failure event below carries
                // messageInfo instead.
                StatisticDataUpload.UploadEvent(
                        LoginEvent.builder().comments("").loginResult(LoginResult.SUCCESS)
                                .loginType(LoginType.ALIPAY)
                                .build()
                );
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, messageInfo);
                }
                StatisticDataUpload.UploadEvent(LoginEvent.builder().comments(messageInfo).loginResult(LoginResult.FAILED).loginType(LoginType.ALIPAY).build()
                );


                // The statistic is uploaded before returning, so it is recorded whatever the base
                // callback returns.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                mModel.loginByAlipay(authCode, alipayOpenId, userId, this);
            }
        });
    }

    /**
     * Forwards the seven WECHAT profile fields, all as strings including gender, to the model in
     * the order given; the success and failure handling matches loginByAlipay except for the
     * WECHAT login type.
     */
    public void loginByWechat(String openid, String nickname, String gender, String province, String country, String headimgurl, String unionid) {
        mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(userInfo);
                }
                StatisticDataUpload.UploadEvent(LoginEvent.builder().comments("").loginResult(LoginResult.SUCCESS).loginType(LoginType.WECHAT).build());
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, messageInfo);
                }
                StatisticDataUpload.UploadEvent(LoginEvent.builder().comments(messageInfo).loginResult(LoginResult.FAILED).loginType(LoginType.WECHAT).build());


                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Retry resends all seven captured fields with this callback, so a retried login
                // repeats the same profile data.
                mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
            }
        });
    }

    /**
     * Logs in with a single token and records the result under the PHONE_CERT login type.
     */
    public void loginOneKey(String token) {
        mModel.loginOneKey(token, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (null != mRootView) {
                    mRootView.onLoginSuccess(userInfo);
                }

                StatisticDataUpload.UploadEvent(
                        LoginEvent.builder().comments("").loginResult(LoginResult.SUCCESS)
                                .loginType(LoginType.PHONE_CERT)
                                .build()
                );
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (null != mRootView) {
                    mRootView.onApiFailed(code, messageInfo);
                }

                StatisticDataUpload.UploadEvent(
                        LoginEvent.builder().comments(messageInfo).loginResult(LoginResult.FAILED).loginType(LoginType.PHONE_CERT).build()
                );

                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Retry reuses the same token with this callback.
                mModel.loginOneKey(token, this);
            }
        });
    }

    /**
     * Requests an SMS code of the given type for a phone number through the HttpModelUtil
     * singleton instead of mModel, so no statistics event is uploaded and success delivers the
     * returned string to onVerifyCodeSuccess.
     */
    public void getVerifyCode(String phoneNumber, final SMSTypeEnum type) {
        HttpModelUtil.getInstance().getVerifyCode(phoneNumber, type, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (null != mRootView) {
                    mRootView.onVerifyCodeSuccess(s);
                }
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (null != mRootView) {
                    mRootView.onApiFailed(code, messageInfo);
                }
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Retry fetches the singleton again and reissues the request with the same phone
                // number, type and callback.
                HttpModelUtil.getInstance().getVerifyCode(phoneNumber, type, this);
            }
        });
    }
}
