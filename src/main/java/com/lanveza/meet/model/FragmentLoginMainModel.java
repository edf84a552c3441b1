/*
 * Sends the login screen's requests and reports each result only through the ResponseCallBack it
 * is given, so callers must act in that callback and not on return. Alipay auth info, Alipay login
 * and WeChat login are passed to the shared HttpModelUtil singleton with the caller's callback
 * unchanged. One-key login is built here on the Retrofit server interface. That request runs on
 * the RxJava IO scheduler and its result is delivered on the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentLoginMainContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentLoginMainModel extends BaseModel implements FragmentLoginMainContract.Model {

    @Override
    public void getAlipayAuthInfo(ResponseCallBack<String> responseCallBack) {
        // The caller's callback is the one HttpModelUtil invokes, so threading and error mapping
        // for this call and the next two come from that helper, not from the Rx pipeline below.
        HttpModelUtil.getInstance().getAlipayAuthInfo(responseCallBack);
    }

    @Override
    public void loginByAlipay(String authCode, String alipayOpenId, String nickname, ResponseCallBack<UserInfo> responseCallBack) {
        HttpModelUtil.getInstance().loginByAlipay(authCode, alipayOpenId, nickname, responseCallBack);
    }

    @Override
    public void loginByWechat(String openId, String nickname, String headImgUrl, String token, String verificationToken, String constellation, String birthdayStr, ResponseCallBack<UserInfo> responseCallBack) {
        HttpModelUtil.getInstance().loginByWechat(openId, nickname, headImgUrl, token, verificationToken, constellation, birthdayStr, responseCallBack);
    }

    @Override
    public void loginOneKey(String token, final ResponseCallBack<UserInfo> callBack) {
        // The returned Observable is subscribed at once, so calling this method starts the network
        // request immediately.
        RetrofitManager
                .getInstance()
                .getServer()
                .loginOneKey(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        // A response code of 0 counts as success, and only the UserInfo nested in
                        // the response data goes to onSuccess. Any other code is forwarded with
                        // the server's message unchanged.
                        if (rpUserInfo.getCode() == 0) {
                            callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                        } else {
                            callBack.onFailed(rpUserInfo.getCode(), rpUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures never reach onNext. They are reported as
                        // code -1 with the app's localized generic API error text, read through
                        // the context held by RuntimeData.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
