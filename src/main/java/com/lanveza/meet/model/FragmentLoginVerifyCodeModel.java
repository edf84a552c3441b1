/*
 * Runs the mobile-number plus verification-code login request and turns its response envelope into
 * either a UserInfo or a failure on the given callback. The request runs on the RxJava IO
 * scheduler, and the callback runs on the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentLoginVerifyCodeContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentLoginVerifyCodeModel extends BaseModel implements FragmentLoginVerifyCodeContract.Model {

    @Override
    public void login(String mobile, String verifyCode, final ResponseCallBack<UserInfo> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .login(mobile, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {
                    // The subscription handle is discarded, so a login in flight cannot be
                    // cancelled from this model.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        // Only code 0 is treated as success, and the callback then receives the
                        // UserInfo inside the response data rather than the whole response.
                        if (rpUserInfo.getCode() == 0) {
                            callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                        } else {
                            callBack.onFailed(rpUserInfo.getCode(), rpUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or conversion errors arrive here instead of onNext. They are
                        // reported with code -1 and the localized generic error string from the
                        // application resources.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
