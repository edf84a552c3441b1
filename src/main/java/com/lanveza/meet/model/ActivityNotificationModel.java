/*
 * Calls the system-alert endpoints for a notification screen: it loads a page of alerts, marks one
 * alert read, or marks all alerts read, and answers through the ResponseCallBack passed to each
 * call. Each request is built from the RetrofitManager singleton's service, runs on the io
 * scheduler and is observed on the main thread. A response with code 0 is a success, other codes
 * pass the server's code and message to onFailed, and a thrown error yields onFailed(-1,
 * api_error_msg). Nothing is stored between calls.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityNotificationContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpSystemAlert;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityNotificationModel extends BaseModel implements ActivityNotificationContract.Model {
    /**
     * Loads one page of system alerts, passing the page number unchanged, and hands the full
     * RpSystemAlert response to onSuccess so the caller reads its data.
     */
    @Override
    public void loadNotificationList(int page, final ResponseCallBack<RpSystemAlert> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .mySystemAlertList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSystemAlert>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpSystemAlert rpSystemAlert) {
                        // Exactly one callback fires per response: code 0 calls onSuccess, while
                        // code 5 with message m calls onFailed(5, m) instead.
                        if (rpSystemAlert.getCode()==0){
                            responseCallBack.onSuccess(rpSystemAlert);
                        }else {
                            responseCallBack.onFailed(rpSystemAlert.getCode(),rpSystemAlert.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request has no server code, so -1 is passed as the type
                        // together with the localized generic error text from the app resources.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks one alert as read by id. The BaseResponse parameter is named rpSystemAlert but only
     * its code and message are read, and on success the message is what onSuccess receives.
     */
    @Override
    public void readNotification(Long alertId, final ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .readSystemAlert(alertId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse rpSystemAlert) {
                        if (rpSystemAlert.getCode()==0){
                            responseCallBack.onSuccess(rpSystemAlert.getMsg());
                        }else {
                            responseCallBack.onFailed(rpSystemAlert.getCode(),rpSystemAlert.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no id and marks every system alert read in one request; the result is handled as in
     * readNotification, forwarding the server message on code 0.
     */
    @Override
    public void readAll(final ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .readAllSystemAlert()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse rpSystemAlert) {
                        if (rpSystemAlert.getCode()==0){
                            responseCallBack.onSuccess(rpSystemAlert.getMsg());
                        }else {
                            responseCallBack.onFailed(rpSystemAlert.getCode(),rpSystemAlert.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other two methods, a thrown error is reduced to type -1 and
                        // the shared api_error_msg text.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
