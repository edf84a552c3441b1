/*
 * Fetches one page of nearby users for a position and an optional keyword, and delivers the list
 * of public user profiles to the callback. The request runs on the RxJava IO scheduler and its
 * result is observed on the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentNearbyUserContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpNearbyUser;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentNearbyUserModel extends BaseModel implements FragmentNearbyUserContract.Model {

    @Override
    public void loadNearbyUser(Double currentLongitude, Double currentLatitude, int currentPage, String keyword, final ResponseCallBack<List<UserInfoOpen>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .nearbyUser(currentLongitude, currentLatitude, currentPage, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbyUser>() {
                    // The Disposable is not kept, so a pending lookup cannot be cancelled from
                    // this model.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNearbyUser rpNearbyUser) {
                        if (rpNearbyUser.getCode() == 0) {
                            // On code 0 the user list from the response data is delivered, and any
                            // other code is passed through with the server's message.
                            callBack.onSuccess(rpNearbyUser.getData().getUserList());
                        } else {
                            callBack.onFailed(rpNearbyUser.getCode(), rpNearbyUser.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures surface as code -1 with the localized generic API
                        // error text from the application resources.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
