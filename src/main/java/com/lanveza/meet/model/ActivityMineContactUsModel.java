/*
 * Loads the contact-us configuration and hands it to the caller on the Android main thread, after
 * running the request on the io scheduler. A response code of 0 counts as success; other codes
 * pass through with the server message, and thrown errors become code -1 with the generic
 * localized error text.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineContactUsContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpContactUsConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityMineContactUsModel extends BaseModel implements ActivityMineContactUsContract.Model {

    @Override
    public void loadConfig(ResponseCallBack<RpContactUsConfig> responseCallBack) {
        RetrofitManager.getInstance().getServer().contactUsConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpContactUsConfig>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpContactUsConfig response) {
                        if (response.getCode() == 0) {
                            // Unlike the other models, the whole response object is passed on
                            // rather than an unwrapped data field, so the caller reads whichever
                            // configuration fields it needs from it.
                            responseCallBack.onSuccess(response);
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
