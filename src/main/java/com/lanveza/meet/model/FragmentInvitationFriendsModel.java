/*
 * Handles two invitation operations against the server: reading the invitation friends information
 * and calling the invitation VIP exchange. Each method starts its request on the IO scheduler and
 * receives results on the Android main thread. Code 0 maps to onSuccess, and other codes map to
 * onFailed with the server's message. Transport or parsing errors become -1 with a localized
 * generic message. The two methods keep no shared state, so nothing here reloads the friends
 * information after an exchange; the caller must call loadInvitationFriendsInfo again itself.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.InvitationFriendsInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentInvitationFriendsContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpInvitationFriendsInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentInvitationFriendsModel extends BaseModel implements FragmentInvitationFriendsContract.Model {

    @Override
    public void loadInvitationFriendsInfo(final ResponseCallBack<InvitationFriendsInfo> callBack) {
        RetrofitManager.getInstance().getServer().myInvitationFriendsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpInvitationFriendsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpInvitationFriendsInfo rpInvitationFriendsInfo) {
                        if (rpInvitationFriendsInfo.getCode() == 0) {
                            // The unwrapped InvitationFriendsInfo is delivered; the code and
                            // message of the envelope are dropped on success.
                            callBack.onSuccess(rpInvitationFriendsInfo.getData().getInvitationFriendsInfo());
                        } else {
                            callBack.onFailed(rpInvitationFriendsInfo.getCode(), rpInvitationFriendsInfo.getMsg());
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

    @Override
    public void exchangeVip(final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().invitationExchangeVip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            // On success the caller receives the server's message text as the
                            // String result, which is the only payload this call returns.
                            callBack.onSuccess(baseResponse.getMsg());
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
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
