/*
 * Wraps the server calls for redbags, appointments, service buy orders, the mutual contact view
 * and the SMS online reminder behind one shared instance. Each method gets an observable from
 * RetrofitManager's server interface, runs the request on the RxJava io scheduler and delivers the
 * outcome on the Android main thread. A response with code 0 goes to ResponseCallBack.onSuccess
 * with the payload unwrapped from its data object. Any other code goes to onFailed with the
 * server's code and message. An error signalled by the observable goes to onFailed with code -1
 * and the localized R.string.api_error_msg text. Retrying is left to the callback, whose onFailed
 * may call its own retry method.
 */
package com.lanveza.meet.im.model;

import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.ServiceBuyHistory;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.enums.RefuseGoldServiceType;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpAppointmentInfo;
import com.lanveza.meet.net.http.responsebean.RpRedbagInfo;
import com.lanveza.meet.net.http.responsebean.RpServiceBuyHistory;
import com.lanveza.meet.net.http.responsebean.RpServiceBuyHistoryInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 约会红包等业务相关操作
 */
public class HttpModel {
    private String TAG = HttpModel.class.getSimpleName();
    /**
     * Held volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed object and not one still being built.
     */
    private static volatile HttpModel INSTANCE;

    /**
     * Creates the shared instance lazily. The first, unlocked check avoids taking the lock once
     * the instance exists. The second check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static HttpModel getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpModel.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpModel();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 获取红包详情
     * @param redbagId 红包id
     */
    public void getRedbagInfo(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Requests the redbag by id. subscribe starts the request, so this method returns at once
        // and the callback fires later on the main thread. callBack must be non-null, because
        // every branch below calls it without a check.
        RetrofitManager.getInstance()
                .getServer()
                .getRedbag(redbagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpRedbagInfo>() {
                    // The Disposable is not stored, so nothing in this class holds a handle that
                    // could cancel the request once it has started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpRedbagInfo response) {
                        // Code 0 means success, and the redbag is read from the response's data
                        // wrapper. Any other code, for example 3, is passed to onFailed unchanged
                        // together with the server's message.
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getRedbagInfo());
                        } else {
                            // onFailed returns whether it retried, but the result is not used
                            // here; a retry happens entirely inside the callback through its retry
                            // method.
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when no usable response arrives. The failure is reported as code
                        // -1, and the message is read through the application context held by
                        // RuntimeData, so that context must already be set.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    // Nothing to do on completion, because the single result has already been
                    // delivered in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 接受红包
     * @param redbagId 红包id
     */
    public void acceptRedbag(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Uses the same pipeline as getRedbagInfo but calls acceptRedbag. On code 0 the callback
        // receives the redbag object carried in the accept response.
        RetrofitManager.getInstance()
                .getServer()
                .acceptRedbag(redbagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpRedbagInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpRedbagInfo response) {
                        // Success and failure are split on code 0 exactly as in getRedbagInfo, so
                        // callers can treat the three redbag calls alike.
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getRedbagInfo());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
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

    /**
     * 拒绝红包
     * @param redbagId 红包id
     */
    public void refuseRedbag(Long redbagId, ResponseCallBack<Redbag> callBack) {
        // Calls refuseRedbag for the given id. On code 0 it hands the redbag from the response to
        // the callback, the same way the accept call does.
        RetrofitManager.getInstance()
                .getServer()
                .refuseRedbag(redbagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpRedbagInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpRedbagInfo response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getRedbagInfo());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors end up here with the fixed code -1, which
                        // keeps them apart from any code the server returns.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取约会信息
     *
     * @param appointmentId 约会id
     */
    public void getAppointmentInfo(Long appointmentId, final ResponseCallBack<Appointment> responseCallBack) {
        // Fetches the appointment by id. The response type is RpAppointmentInfo, and its data
        // carries the Appointment passed to onSuccess. responseCallBack must be non-null.
        RetrofitManager.getInstance()
                .getServer()
                .getAppointment(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAppointmentInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAppointmentInfo response) {
                        // With code 0 the appointment is unwrapped from data; any other code goes
                        // to onFailed with the server's own code and message.
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getAppointmentInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 接受约会
     *
     * @param appointmentId 约会id
     */
    public void acceptAppointment(Long appointmentId, final ResponseCallBack<Appointment> responseCallBack) {
        // Calls acceptAppointment on the server and reports the appointment returned in the
        // response, using the same code 0 check and the same -1 error path as getAppointmentInfo.
        RetrofitManager.getInstance()
                .getServer()
                .acceptAppointment(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAppointmentInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAppointmentInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getAppointmentInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 拒绝约会
     *
     * @param appointmentId 约会id
     */
    public void refuseAppointment(Long appointmentId, final ResponseCallBack<Appointment> responseCallBack) {
        // Calls refuseAppointment with the appointment id and delivers the resulting appointment
        // from the response data on code 0.
        RetrofitManager.getInstance()
                .getServer()
                .refuseAppointment(appointmentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAppointmentInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAppointmentInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getAppointmentInfo());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The generic error text is looked up only when an error actually occurs,
                        // so no resources are read on the success path.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询服务中的订单列表
     *
     * @param conversationId 对话id
     */
    public void getServiceBuyList(Long conversationId, final ResponseCallBack<List<ServiceBuyHistory>> responseCallBack) {
        // Calls checkInService with the conversation id. On code 0 it delivers getInServiceList
        // from the response data, which makes the callback's type parameter a list of
        // ServiceBuyHistory.
        RetrofitManager.getInstance()
                .getServer()
                .checkInService(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpServiceBuyHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpServiceBuyHistory response) {
                        // Only code 0 reaches onSuccess; the list is handed on exactly as the data
                        // object returns it.
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getInServiceList());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 获取服务订单
     *
     * @param historyId 交易id
     */
    public void getServiceBuyInfo(Long historyId, final ResponseCallBack<ServiceBuyHistory> responseCallBack) {
        // Looks up one service buy record by its history id through getGlodServiceById. The
        // ServiceBuyHistory is unwrapped from RpServiceBuyHistoryInfo's data.
        RetrofitManager.getInstance()
                .getServer()
                .getGlodServiceById(historyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpServiceBuyHistoryInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpServiceBuyHistoryInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getServiceBuyHistory());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 接受服务订单
     *
     * @param historyId 交易id
     */
    public void acceptServiceBuy(Long historyId, final ResponseCallBack<ServiceBuyHistory> responseCallBack) {
        // Calls acceptGlodService for the history id and passes the updated ServiceBuyHistory from
        // the response to onSuccess on code 0.
        RetrofitManager.getInstance()
                .getServer()
                .acceptGlodService(historyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpServiceBuyHistoryInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpServiceBuyHistoryInfo response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getServiceBuyHistory());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 拒绝服务订单
     *
     * @param historyId  交易id
     * @param refuseType 拒绝类型
     */
    public void refuseServiceBuy(Long historyId, RefuseGoldServiceType refuseType, final ResponseCallBack<ServiceBuyHistory> responseCallBack) {
        // refuseType.getCode() is evaluated while the request is being built. A null refuseType
        // therefore throws on the caller's thread, and no request is sent. The server receives the
        // enum's code, not the enum itself.
        RetrofitManager.getInstance()
                .getServer()
                .refuseGlodService(historyId, refuseType.getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpServiceBuyHistoryInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpServiceBuyHistoryInfo response) {
                        // Success is handled as in acceptServiceBuy, so the callback sees the
                        // service buy record returned after the refusal.
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getServiceBuyHistory());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 互相查看联系方式
     *
     * @param conversationId 对话id
     */
    public void eachOtherLookContact(Long conversationId, final ResponseCallBack<String> responseCallBack) {
        // Uses the plain BaseResponse, which has no typed data here. On code 0 the server's
        // message string itself is what onSuccess receives.
        RetrofitManager.getInstance()
                .getServer()
                .eachOtherLookContact(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // Code 0 delivers getMsg as the result; a non-zero code passes the same
                        // message to onFailed, so in both cases the string comes from the server.
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getMsg());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
     * 短信通知对方上线
     *
     * @param receiver 接收人id
     */
    public void sendSMSNotifyOnline(Long receiver, final ResponseCallBack<String> responseCallBack) {
        // Unlike the other methods, this one accepts a null callback. Every use of the callback
        // below is guarded, so a caller can send the SMS reminder and ignore the outcome.
        RetrofitManager.getInstance()
                .getServer()
                .smsNotifyOnline(receiver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // With code 0 the server message is the success value, as in
                        // eachOtherLookContact. When the callback is null, both outcomes are
                        // simply dropped.
                        if (response.getCode() == 0) {
                            if (responseCallBack != null) {
                                responseCallBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (responseCallBack != null) {
                                responseCallBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is reported only if a callback was given; with null there is
                        // nowhere to send the -1 failure.
                        if (responseCallBack != null) {
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
