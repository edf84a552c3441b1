/*
 * Loads one page of the user's withdrawal records from the server. The call runs on an RxJava IO
 * thread and reports on the Android main thread. Code 0 delivers the withdraw list from the
 * response data, other codes forward the server's code and message, and stream errors report -1
 * with a generic localized message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineWithdrawHistoryContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpWithdrawList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMineWithdrawHistoryModel extends BaseModel implements ActivityMineWithdrawHistoryContract.Model {


    /**
     * start is sent unchanged. callBack is required, because every branch calls it without a null
     * check.
     */
    @Override
    public void withdrawList(int start, final ResponseCallBack<List<Withdraw>> callBack) {
        RetrofitManager.getInstance().getServer().withdrawList(start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpWithdrawList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpWithdrawList rpWithdrawList) {
                        if (rpWithdrawList.getCode() == 0) {
                            callBack.onSuccess(rpWithdrawList.getData().getWithdrawList());
                        } else {
                            callBack.onFailed(rpWithdrawList.getCode(), rpWithdrawList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is discarded. Only -1 and the api_error_msg text, fetched
                        // through RuntimeData's context, reach the caller.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
