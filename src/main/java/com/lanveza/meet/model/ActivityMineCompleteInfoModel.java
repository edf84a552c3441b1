/*
 * Submits the first step of profile completion, with one request shape for each of the two
 * variants named Boy and Girl. Each request runs on the io scheduler and delivers on the Android
 * main thread. A response code of 0 returns the updated UserInfo from the response data; other
 * codes pass through with the server message, and thrown errors become code -1 with the generic
 * localized error string. The two methods share no state, so only the one matching the user's
 * variant needs to be called.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineCompleteInfoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityMineCompleteInfoModel extends BaseModel implements ActivityMineCompleteInfoContract.Model {

    /**
     * Sends name, birthday, house and job as plain strings in that order. Nothing is checked or
     * formatted here, so the birthday must already be in the format the server expects.
     */
    @Override
    public void completeUserInfoDetailBoyOne(String name, String birthday, String house, String job, ResponseCallBack<UserInfo> responseCallBack) {
        RetrofitManager.getInstance().getServer().completeUserInfoDetailBoyOne(name, birthday, house, job)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo response) {
                        if (response.getCode() == 0) {
                            // The returned UserInfo reflects the profile after the server has
                            // applied these fields, so callers can replace their cached copy with
                            // it.
                            responseCallBack.onSuccess(response.getData().getUserInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends name and birthday as strings and username and height as Integers. The values are
     * forwarded exactly as given, in this order, so a null Integer is passed on to the server
     * request as null.
     */
    @Override
    public void completeUserInfoDetailGirlOne(String name, String birthday, Integer username, Integer height, ResponseCallBack<UserInfo> responseCallBack) {
        RetrofitManager.getInstance().getServer().completeUserInfoDetailGirlOne(name, birthday, username, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getUserInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error gives the same -1 code and generic message, so the
                        // caller cannot tell a timeout from a parse failure.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
