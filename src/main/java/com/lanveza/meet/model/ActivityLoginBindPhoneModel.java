/*
 * Binds a mobile number during login and returns the resulting user profile. The request runs on
 * the io scheduler and results come back on the main thread. Code 0 unwraps the UserInfo from the
 * response data; other codes pass through with the server message, and thrown errors become code
 * -1 with the generic localized error string.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityLoginBindPhoneContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityLoginBindPhoneModel extends BaseModel implements ActivityLoginBindPhoneContract.Model {

    /**
     * signature, nonce and bindId go to the server unchanged and in this order; this method does
     * no validation or encoding of them.
     */
    @Override
    public void bindPhone(String signature, String nonce, Long bindId, ResponseCallBack<UserInfo> responseCallBack) {
        RetrofitManager.getInstance().getServer().loginBindMobile(signature, nonce, bindId)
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
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
