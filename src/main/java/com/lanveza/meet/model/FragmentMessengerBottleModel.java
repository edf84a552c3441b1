/*
 * Fetches one page of the current user's private-message session list and passes it to the
 * callback as a plain list. The page number is sent to the server exactly as given, so paging
 * state is kept by the caller, not here. The request is scheduled on the IO scheduler and its
 * result is observed on the main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentMessengerBottleContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpPrivateMessageSessionList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentMessengerBottleModel extends BaseModel implements FragmentMessengerBottleContract.Model {

    @Override
    public void loadData(int currentPage, final ResponseCallBack<List<PrivateMessageSessionList>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .myPrivateMessageSessionList(currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPrivateMessageSessionList>() {
                    // The Disposable is discarded, so a page load in flight cannot be cancelled
                    // from this model.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPrivateMessageSessionList rpPrivateMessageSessionList) {
                        // On code 0 only the session list is passed on and the other envelope
                        // fields are dropped. Any other code goes to onFailed with the server's
                        // code and message.
                        if (rpPrivateMessageSessionList.getCode() == 0) {
                            callBack.onSuccess(rpPrivateMessageSessionList.getData().getSessionList());
                        } else {
                            callBack.onFailed(rpPrivateMessageSessionList.getCode(), rpPrivateMessageSessionList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the transport are flattened to code -1 plus the
                        // localized generic API error text, so the caller never sees the exception
                        // itself.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
