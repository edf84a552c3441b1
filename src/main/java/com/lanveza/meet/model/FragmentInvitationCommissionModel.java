/*
 * Fetches the invitation commission information without any parameters and delivers the unwrapped
 * InvitationCommissionInfo to the callback. The call is subscribed on the IO scheduler and
 * observed on the Android main thread, so the callback code may touch views. Code 0 means success,
 * and other codes go to onFailed with the server's message. Any thrown error is reported as -1
 * with the localized generic API error string.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.InvitationCommissionInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentInvitationCommissionContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpInvitationCommissionInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentInvitationCommissionModel extends BaseModel implements FragmentInvitationCommissionContract.Model {

    @Override
    public void loadInvitationCommission(final ResponseCallBack<InvitationCommissionInfo> callBack) {
        RetrofitManager.getInstance().getServer().myInvitationCommissionInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpInvitationCommissionInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpInvitationCommissionInfo rpInvitationCommissionInfo) {
                        if (rpInvitationCommissionInfo.getCode() == 0) {
                            // Only the info object inside the response data reaches the caller;
                            // the response envelope is discarded after the code check.
                            callBack.onSuccess(rpInvitationCommissionInfo.getData().getInvitationCommissionInfo());
                        } else {
                            callBack.onFailed(rpInvitationCommissionInfo.getCode(), rpInvitationCommissionInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on, so the caller cannot tell a network
                        // failure from a parsing failure.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
