/*
 * Serves the settings screen with Alipay authorization and login, WeChat login, profile field
 * edits and account cancellation. The first four calls pass their callback straight to
 * HttpModelUtil with no wrapper, so results arrive exactly as that helper delivers them. Account
 * cancellation calls the server directly through RxJava, running on an IO thread and reporting on
 * the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineSettingContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityMineSettingModel extends BaseModel implements ActivityMineSettingContract.Model {

    @Override
    public void getAlipayAuthInfo(ResponseCallBack<String> back) {
        HttpModelUtil.getInstance().getAlipayAuthInfo(back);
    }

    /**
     * The Alipay token and ids are forwarded unchanged. This model adds no checks of its own.
     */
    @Override
    public void loginByAlipay(String accessToken,String openId,String userId, ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().loginByAlipay(accessToken,openId,userId, back);
    }

    /**
     * All WeChat profile values, including sex as a string, are passed through exactly as
     * received.
     */
    @Override
    public void loginByWechat(String appId, String code, String openId, String unionId, String nickName, String headImgUrl, String sex, ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().loginByWechat(appId, code, openId, unionId, nickName, headImgUrl, sex, back);
    }

    @Override
    public void editUserInfo(String filedName, String filedValue, ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().editUserInfo(filedName, filedValue, back);
    }

    /**
     * On code 0 the whole BaseResponse goes to the callback rather than an extracted data field. A
     * null callback drops every outcome.
     */
    @Override
    public void unsubscribeAccount(final ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().unSubscribeAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error becomes status -1 with the shared api_error_msg string.
                        // The throwable is not forwarded.
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
