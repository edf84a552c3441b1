/*
 * Requests the shadow-lover list for a given bindStatus and delivers the list held in the
 * customer-service binding field of the response to the callback. The call runs on the IO
 * scheduler and reports back on the Android main thread. Code 0 means success, and other codes are
 * forwarded with the server's message. Thrown errors become -1 with a localized generic message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentChatAttentionShadowLoverContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpShadowLoverList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentChatAttentionShadowLoverModel extends BaseModel implements FragmentChatAttentionShadowLoverContract.Model {
    @Override
    public void getMyShadowLoverList(int bindStatus, final ResponseCallBack<List<ShadowLover>> callBack) {
        RetrofitManager.getInstance().getServer().getMyShadowLoverList(bindStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpShadowLoverList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpShadowLoverList rpShadowLoverList) {
                        if (rpShadowLoverList.getCode() == 0) {
                            // The result is read from getBindCustomerServiceShadowLoverList, so
                            // only entries in that part of the data reach the caller.
                            callBack.onSuccess(rpShadowLoverList.getData().getBindCustomerServiceShadowLoverList());
                        } else {
                            callBack.onFailed(rpShadowLoverList.getCode(), rpShadowLoverList.getMsg());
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
