/*
 * Wraps three notice endpoints behind ActivityNoticeContract.Model: a paged list, marking one
 * notice read, and marking all notices of a type read. Each result is reported through the
 * caller's ResponseCallBack. Every method takes the same path: get the service from the
 * RetrofitManager singleton, run the call on the RxJava io scheduler, observe it on the Android
 * main thread, then map the response. Code 0 goes to onSuccess, any other code goes to onFailed
 * with the server's code and message, and a thrown error goes to onFailed(-1, api_error_msg). No
 * state is kept, so the calls may come in any order.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityNoticeContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpNoticeList;
import com.lanveza.meet.net.http.responsebean.RpReadNotice;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityNoticeModel extends BaseModel implements ActivityNoticeContract.Model{
    /**
     * Requests one page of notices of the given type, sending the enum as its type code, so a null
     * noticeType throws before any request is made. On success the whole RpNoticeList response
     * object is passed on rather than a field taken from it.
     */
    @Override
    public void loadNoticeList(int page, NoticeTypeEnum noticeType, final ResponseCallBack<RpNoticeList> callBack) {
        // subscribeOn moves the network work off the calling thread and observeOn brings every
        // callback back to the main thread, so the callback bodies may touch views.
        RetrofitManager.getInstance().getServer()
                .noticeList(page, noticeType.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNoticeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpNoticeList rpNoticeList) {
                        // Code 0 marks success; for example, a body with code 2 and message m
                        // becomes onFailed(2, m), and onSuccess is not called.
                        if (rpNoticeList.getCode()==0){
                            callBack.onSuccess(rpNoticeList);
                        }else {
                            callBack.onFailed(rpNoticeList.getCode(),rpNoticeList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error raised by the request itself carries no server code, so -1 is
                        // passed and the text is read from app resources through the context held
                        // by RuntimeData.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Marks one notice as read; on success only the server's message string is forwarded, matching
     * the String-typed callback.
     */
    @Override
    public void readNotice(Long noticeId, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer()
                .readNotice(noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpReadNotice>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpReadNotice rpReadNotice) {
                        if (rpReadNotice.getCode()==0){
                            callBack.onSuccess(rpReadNotice.getMsg());
                        }else {
                            callBack.onFailed(rpReadNotice.getCode(),rpReadNotice.getMsg());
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
     * Marks every notice of the given type as read in one request, using the plain BaseResponse
     * because only its code and message are read.
     */
    @Override
    public void readAllNotice(NoticeTypeEnum noticeType, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer()
                .readAllNotice(noticeType.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode()==0){
                            callBack.onSuccess(baseResponse.getMsg());
                        }else {
                            callBack.onFailed(baseResponse.getCode(),baseResponse.getMsg());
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
