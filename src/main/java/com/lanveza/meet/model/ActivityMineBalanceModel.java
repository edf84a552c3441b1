/*
 * Requests a refund of the security deposit and returns the user's profile as the server reports
 * it after the request. Work runs on the io scheduler and callbacks on the main thread. Code 0
 * unwraps UserInfo from the response data; other codes pass through with the server message, and
 * thrown errors become code -1 with the generic localized error string.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineBalanceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityMineBalanceModel extends BaseModel implements ActivityMineBalanceContract.Model {

    /**
     * The refund takes no arguments, so the server must identify the user from the session; the
     * returned UserInfo lets the caller show the updated balance without a second request.
     */
    @Override
    public void refundSecurityDeposit(ResponseCallBack<UserInfo> responseCallBack) {
        RetrofitManager.getInstance().getServer().refundSecurityDeposit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getUserInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
