/*
 * Presenter-facing data calls for an interest or activity detail screen: fetching published
 * content by id, signing up for an activity, reading and toggling whether the current user follows
 * another user. Every method follows the same path: build a request from the shared
 * RetrofitManager server, run it on the RxJava io scheduler, deliver the result on the Android
 * main thread, and translate the response into the caller's ResponseCallBack. A response code of 0
 * counts as success and unwraps the payload. Any other code is handed back with the server's
 * message, and a thrown error becomes code -1. The class keeps no state of its own, so calls can
 * be made in any order.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityInterestDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpAttentionStatus;
import com.lanveza.meet.net.http.responsebean.RpPublishContent;
import com.lanveza.meet.net.http.responsebean.RpSignUp;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityInterestDetailModel extends BaseModel implements ActivityInterestDetailContract.Model {

    /**
     * Resolves one published content item; on success the caller gets the PublishContent object
     * unwrapped from the response data, not the whole response.
     */
    @Override
    public void getPublishContentById(Long contentId, ResponseCallBack<PublishContent> responseCallBack) {
        RetrofitManager.getInstance().getServer().getPublishContentById(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    // The Disposable is not kept, so nothing in this class can cancel the request
                    // once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpPublishContent response) {
                        // Only code 0 is treated as success; any non-zero code, including positive
                        // ones, goes to onFailed with the server's own code and message.
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getPublishContent());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parsing errors are reported as code -1 with the app's generic
                        // localized error string, so the caller never sees the exception itself.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Signs the current user up for the activity with the given id and returns the sign-up record
     * from the response data.
     */
    @Override
    public void signUp(Long activityId, ResponseCallBack<SignUp> responseCallBack) {
        RetrofitManager.getInstance().getServer().signUp(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpSignUp response) {
                        if (response.getCode() == 0) {
                            // The success callback runs before the toast, so the server's message
                            // is shown as a long toast after the caller has already handled the
                            // SignUp result.
                            responseCallBack.onSuccess(response.getData().getSignUpInfo());
                            ToastUtil.toastLongMessage(response.getMsg());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks whether the current user follows the given user; the result is whatever integer the
     * server puts in hasAttention, passed through unchanged.
     */
    @Override
    public void attentionStatus(long userId, ResponseCallBack<Integer> responseCallBack) {
        RetrofitManager.getInstance().getServer().attentionStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttentionStatus>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpAttentionStatus response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getData().getHasAttention());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Unlike the other methods here, this passes the raw exception text as the
                        // message instead of the localized generic error string.
                        responseCallBack.onFailed(-1, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the target with the given id and type; both are forwarded to the server as given,
     * and on success the callback receives the server's message string because BaseResponse has no
     * typed payload here.
     */
    @Override
    public void addAttention(Long attentionId, int type, ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer().addAttention(attentionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getMsg());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors reach the caller as code -1 with the exception text
                        // prefixed by "error = ", for example "error =
                        // java.net.SocketTimeoutException".
                        responseCallBack.onFailed(-1, "error = " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirror of addAttention that removes the follow. It has the same success value (the server
     * message) and the same -1 error text format, so callers can share one handler for both.
     */
    @Override
    public void cancelAttention(Long attentionId, int type, ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer().cancelAttention(attentionId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            responseCallBack.onSuccess(response.getMsg());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseCallBack.onFailed(-1, "error = " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
