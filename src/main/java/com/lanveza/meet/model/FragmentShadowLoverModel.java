/*
 * Loads one page of nearby users for the shadow-lover screen from the Retrofit service, sending
 * the location, page number and address. The request runs on the IO scheduler, and the result is
 * delivered to the given callback on the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentShadowLoverContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.HttpConstant;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpNearbyUser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentShadowLoverModel extends BaseModel implements FragmentShadowLoverContract.Model {

    @Override
    public void loadNearbyUser(Double longitude, Double latitude, int currentPage, String address, final ResponseCallBack<List<UserInfoOpen>> callBack) {
        // callBack must be non-null, because every outcome below calls it directly.
        RetrofitManager.getInstance().getServer().getShadowLoverList(longitude, latitude, currentPage, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbyUser>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpNearbyUser rpNearbyUser) {
                        if (rpNearbyUser.getCode() == HttpConstant.Success) {
                            // A code of 0 (HttpConstant.Success) yields getData().getUserList();
                            // any other code is reported with the server's own code and msg.
                            callBack.onSuccess(rpNearbyUser.getData().getUserList());
                        } else {
                            callBack.onFailed(rpNearbyUser.getCode(), rpNearbyUser.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures have no server code, so they are reported as
                        // -1 with the localized api_error_msg.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
