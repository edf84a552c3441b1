/*
 * Connects the withdrawal screen to its model. It loads page info, submits a withdrawal, fetches
 * an auth string and runs two kinds of login. Each method calls one model method with an anonymous
 * ResponseCallBack that sends success to a matching view method and failures to the shared
 * onApiFailed. Every view call is skipped when mRootView is null, so a result that arrives after
 * the view is gone is dropped. Retries resend the same captured arguments and pass the callback
 * itself back, so a repeated attempt keeps the same handlers.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.WithdrawPageInfo;
import com.lanveza.meet.common.enums.WithdrawTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineWithdrawContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineWithdrawModel;

/**
 * The generic arguments tie the inherited mModel to ActivityMineWithdrawModel and mRootView to the
 * withdraw contract's View, and every callback below relies on both.
 */
public class ActivityMineWithdrawPresenter extends BasePresenter<ActivityMineWithdrawModel, ActivityMineWithdrawContract.View> {


    /**
     * Page info is not cached here, so each call makes a fresh model request whose result reaches
     * freshPageInfoSuccess.
     */
    public void freshPageInfo() {
        mModel.freshPageInfo(new ResponseCallBack<WithdrawPageInfo>() {

            @Override
            public void onSuccess(WithdrawPageInfo result) {
                if (mRootView != null) {
                    mRootView.freshPageInfoSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(errorCode, errorMsg);
                }
                // The view is told first, then the default ResponseCallBack handling still runs
                // and its boolean is returned unchanged.
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // This retry checks mModel before resending and passes this same callback instead
                // of building a new one.
                if (mModel != null){
                    mModel.freshPageInfo(this);
                }
            }
        });
    }

    /**
     * The float amount and the type reach the model as given, because this method checks neither
     * sign nor range; any limits must be enforced by the caller or the model.
     */
    public void addWithdraw(float amount, WithdrawTypeEnum typeEnum){
        mModel.addWithdraw(amount, typeEnum, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.onAddWithdrawSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resends the amount and type captured by this anonymous class, so the retried
                // request matches the first one exactly.
                mModel.addWithdraw(amount, typeEnum, this);
            }
        });
    }

    /**
     *获取支付宝授权信息
     */
    public void getAlipayAuthInfo() {
        // The string result goes to onAuthInfoSuccess untouched, because this presenter does not
        // parse it.
        mModel.getAlipayAuthInfo(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.onAuthInfoSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.getAlipayAuthInfo(this);
            }
        });
    }


    /**
     * All three strings are captured for retry. Success goes to the same onLoginSuccess used by
     * loginByWechat, so the view cannot tell from that call which login succeeded.
     */
    public void loginByAlipay(String authCode, String alipayOpenId, String userId) {
        mModel.loginByAlipay(authCode, alipayOpenId, userId, new ResponseCallBack<UserInfo>() {

            @Override
            public void onSuccess(UserInfo result) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                mModel.loginByAlipay(authCode, alipayOpenId, userId, this);
            }
        });
    }


    /**
     * 微信登录
     *
     * @param openid
     * @param nickname
     * @param gender
     * @param province
     * @param country
     * @param headimgurl
     * @param unionid
     */
    public void loginByWechat(String openid, String nickname, String gender, String province, String country, String headimgurl, String unionid) {

        // The seven profile values go to the model in the order received. Since all of them are
        // Strings, swapping two arguments would still compile but send the wrong fields.
        mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new ResponseCallBack<UserInfo>() {

            @Override
            public void onSuccess(UserInfo result) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Repeats all seven captured values with this same callback.
                mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
            }
        });}

}
