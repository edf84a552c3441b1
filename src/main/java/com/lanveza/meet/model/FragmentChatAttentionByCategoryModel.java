/*
 * Wraps three attention-related server calls, attentionMeList, myAttentionList and readAttention,
 * and turns each response into a callback outcome. All three follow the same pattern: the request
 * runs on the IO scheduler, and results come back on the Android main thread. Code 0 goes to
 * onSuccess, and any other code goes to onFailed with the server's code and message. Network or
 * parsing errors become code -1 with a localized generic message read from app resources through
 * the context held by RuntimeData. The methods share no state and can be called in any order.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentChatAttentionByCategoryContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpAttention;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentChatAttentionByCategoryModel extends BaseModel implements FragmentChatAttentionByCategoryContract.Model {
    @Override
    public void getAttentionMeList(int page, int pageSize, final ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().attentionMeList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttention>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAttention attention) {
                        if (attention.getCode() == 0) {
                            // Only the inner attention list is passed on; the code and message of
                            // a successful response are dropped.
                            callBack.onSuccess(attention.getData().getAttentionList());
                        } else {
                            callBack.onFailed(attention.getCode(), attention.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable, whatever its cause, is reduced to code -1 and the
                        // localized generic text, so the caller never sees the exception itself.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getMyAttentionList(int page, int pageSize, final ResponseCallBack<List<Attention>> callBack) {
        RetrofitManager.getInstance().getServer().myAttentionList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttention>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAttention attention) {
                        if (attention.getCode() == 0) {
                            callBack.onSuccess(attention.getData().getAttentionList());
                        } else {
                            callBack.onFailed(attention.getCode(), attention.getMsg());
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

    @Override
    public void readAttention(Long targetId, int type, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().readAttention(targetId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getMsg());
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
}
