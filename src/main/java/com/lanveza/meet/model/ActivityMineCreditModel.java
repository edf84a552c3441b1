/*
 * Fetches one batch of the user's credit score history from the server and hands the list to a
 * callback. The request runs on an RxJava IO thread and the result is delivered on the Android
 * main thread, so the callback can update views directly. A response code of 0 yields the credit
 * list, and any other code or a stream error goes to onFailed instead.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineCreditContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpCreditScoreHistory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMineCreditModel extends BaseModel implements ActivityMineCreditContract.Model {

    /**
     * start is passed unchanged to the server call. callBack must be non-null, because every
     * outcome invokes it without a check.
     */
    @Override
    public void loadCreditScoreHistory(int start, ResponseCallBack<List<CreditScoreHistory>> callBack) {
        RetrofitManager.getInstance().getServer().myCreditScoreHistory(start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCreditScoreHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCreditScoreHistory rpCreditScoreHistory) {
                        if (rpCreditScoreHistory.getCode() == 0) {
                            callBack.onSuccess(rpCreditScoreHistory.getData().getCreditList());
                        } else {
                            callBack.onFailed(rpCreditScoreHistory.getCode(), rpCreditScoreHistory.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stream error reports status -1 with the generic api_error_msg string,
                        // looked up through the context that RuntimeData holds. The throwable's
                        // own text is never forwarded.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
