/*
 * Sends group chat messages, batch operations and customer-service lookups through the Retrofit
 * server from RetrofitManager. Every method follows one pattern: the request runs on the io
 * scheduler and results come back on the Android main thread. A response with code 0 goes to
 * onSuccess, any other code goes to onFailed with the server's code and message, and any thrown
 * error goes to onFailed with -1 and the localized api_error_msg string. The Disposable is not
 * stored, so nothing here cancels a request that is in flight.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.BatchOperateEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpCustomerService;
import com.lanveza.meet.net.http.responsebean.RpGroupMesage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HttpModelUtilCustomerService {

    private static volatile HttpModelUtilCustomerService INSTANCE;

    /**
     * Every call takes the class lock before checking, so only one instance is ever created.
     */
    public static HttpModelUtilCustomerService getInstance() {
        synchronized (HttpModelUtilCustomerService.class) {
            if (INSTANCE == null) {
                INSTANCE = new HttpModelUtilCustomerService();
            }
        }
        return INSTANCE;
    }


    /**
     * Posts a text message as sender to the group. The callback is called without a null check, so
     * callers must pass one.
     */
    public void groupMessageText(Long groupId, String sender, String content, ResponseCallBack<RpGroupMesage> responseCallBack) {
        RetrofitManager.getInstance().getServer().groupMessageText(groupId, sender, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupMesage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpGroupMesage t) {
                        // Only code 0 counts as success; the full response object is handed on so
                        // callers can read its payload.
                        if (t.getCode() == 0) {
                            responseCallBack.onSuccess(t);
                        } else {
                            responseCallBack.onFailed(t.getCode(), t.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network, timeout and parse failures all collapse to code -1 with the
                        // same message, so callers cannot tell them apart from the code alone.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Same flow as the text message, using the emoji endpoint.
     */
    public void groupMessageEmoji(Long groupId, String sender, String content, ResponseCallBack<RpGroupMesage> responseCallBack) {
        RetrofitManager.getInstance().getServer().groupMessageEmoji(groupId, sender, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupMesage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpGroupMesage t) {
                        if (t.getCode() == 0) {
                            responseCallBack.onSuccess(t);
                        } else {
                            responseCallBack.onFailed(t.getCode(), t.getMsg());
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
     * Same flow for pictures; content is passed as the string the caller supplies.
     */
    public void groupMessagePic(Long groupId, String sender, String content, ResponseCallBack<RpGroupMesage> responseCallBack) {
        RetrofitManager.getInstance().getServer().groupMessagePic(groupId, sender, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupMesage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpGroupMesage t) {
                        if (t.getCode() == 0) {
                            responseCallBack.onSuccess(t);
                        } else {
                            responseCallBack.onFailed(t.getCode(), t.getMsg());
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
     * Same flow for audio; duration goes to the server before content, in the same order as the
     * parameters.
     */
    public void groupMessageAudio(Long groupId, String sender, int duration, String content, ResponseCallBack<RpGroupMesage> responseCallBack) {
        RetrofitManager.getInstance().getServer().groupMessageAudio(groupId, sender, duration, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupMesage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpGroupMesage t) {
                        if (t.getCode() == 0) {
                            responseCallBack.onSuccess(t);
                        } else {
                            responseCallBack.onFailed(t.getCode(), t.getMsg());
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
     * group_id 群ID
     * operate 操作类型
     * content 操作内容
     */
    public void customerServiceBatchOperate(Long groupId, BatchOperateEnum batchOperateEnum, String content,ResponseCallBack<RpGroupMesage> responseCallBack) {
        // The operation enum is sent as its code, so the server sees only that value together with
        // groupId and content.
        RetrofitManager.getInstance().getServer().customerServiceBatchOperate(groupId, batchOperateEnum.getCode(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupMesage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                    @Override
                    public void onNext(RpGroupMesage rpGroupMesage) {
                        if (rpGroupMesage.getCode() == 0) {
                            responseCallBack.onSuccess(rpGroupMesage);
                        } else {
                            responseCallBack.onFailed(rpGroupMesage.getCode(), rpGroupMesage.getMsg());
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
     * 获取客服服务
     *
     * @param uid 获取客服指定的uid
     */
    public void getCustomerService(Long uid, ResponseCallBack<RpCustomerService> data) {
        // Looks up customer service for the given uid. Results reach the callback named data
        // through the same code-0 split and -1 error path as the group calls.
        RetrofitManager.getInstance().getServer().getCustomerService(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerService>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerService rpCustomerService) {
                        if (rpCustomerService.getCode() == 0) {
                            data.onSuccess(rpCustomerService);
                        } else {
                            data.onFailed(rpCustomerService.getCode(), rpCustomerService.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
