/*
 * Loads one page of customer-service message sessions between two time bounds and passes the
 * session list to the callback. The work runs on the IO scheduler, and results are observed on the
 * Android main thread. Code 0 yields the session list, and other codes are forwarded with the
 * server's message. Any thrown error becomes -1 with the localized generic API error text.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentChatCustomerServiceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMessageSessionList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentChatCustomerServiceModel extends BaseModel implements FragmentChatCustomerServiceContract.Model {
    @Override
    public void loadData(String startTime, String endTime, int page, final ResponseCallBack<List<CustomerServiceMessageSessionList>> callBack) {
        RetrofitManager.getInstance().getServer().myCustomerServiceMessageSessionList(startTime, endTime, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMessageSessionList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCustomerServiceMessageSessionList rpCustomerServiceMessageSessionList) {
                        if (rpCustomerServiceMessageSessionList.getCode() == 0) {
                            callBack.onSuccess(rpCustomerServiceMessageSessionList.getData().getSessionList());
                        } else {
                            callBack.onFailed(rpCustomerServiceMessageSessionList.getCode(), rpCustomerServiceMessageSessionList.getMsg());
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
