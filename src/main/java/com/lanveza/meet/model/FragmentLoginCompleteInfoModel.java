/*
 * Sends two basic profile fields, a nickname and a gender, to the server and delivers the returned
 * UserInfo to the callback. The request runs on the IO scheduler, and results arrive on the
 * Android main thread. Code 0 yields the unwrapped user info, and other codes pass through with
 * the server's message. Thrown errors become -1 with a localized generic message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentLoginCompleteInfoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentLoginCompleteInfoModel extends BaseModel implements FragmentLoginCompleteInfoContract.Model {

    @Override
    public void completeInfoBase(String nickname, GenderEnum gender, final ResponseCallBack<UserInfo> callBack) {
        // The gender enum is turned into its code before sending, so a null gender throws here, on
        // the caller's thread, before any request is made; nickname is sent as given.
        RetrofitManager.getInstance().getServer().completeUserInfoBase(nickname, gender.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if (rpUserInfo.getCode() == 0) {
                            callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                        } else {
                            callBack.onFailed(rpUserInfo.getCode(), rpUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
