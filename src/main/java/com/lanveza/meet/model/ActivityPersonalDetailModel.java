/*
 * Serves a user's public profile screen. Fetching open user info, reading follow status, following
 * and unfollowing are handed to the HttpModelUtil singleton, while sign-up runs here as a direct
 * Retrofit call. That chain runs on the io scheduler and delivers on the main thread. It maps code
 * 0 to success, other codes to onFailed with the server's code and message, and thrown errors to
 * onFailed(-1, api_error_msg).
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityPersonalDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;
import com.lanveza.meet.net.http.responsebean.RpSignUp;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityPersonalDetailModel extends BaseModel implements ActivityPersonalDetailContract.Model{
    /**
     * Passes the id and callback straight to HttpModelUtil, so any result mapping for these calls
     * happens there, not in this class.
     */
    @Override
    public void getOpenUserInfo(long id, ResponseCallBack<RpOpenUserInfo.ResponseData> back) {
        HttpModelUtil.getInstance().getUserOpenInfo(id,back);
    }

    @Override
    public void attentionStatus(long id, ResponseCallBack<Integer> back) {
        HttpModelUtil.getInstance().attentionStatus(id,back);
    }

    /**
     * Signs up for the content with the given id and hands back only the SignUp object nested in
     * the response data.
     */
    @Override
    public void signUp(Long contentId, final ResponseCallBack<SignUp> callBack) {
        RetrofitManager.getInstance().getServer()
                .signUp(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpSignUp rpSignUp) {
                        if (rpSignUp.getCode()==0){
                            callBack.onSuccess(rpSignUp.getData().getSignUpInfo());
                            // The toast runs after onSuccess returns, so the server's message is
                            // shown once the caller has handled the result; failures show no toast
                            // here.
                            ToastUtil.toastLongMessage(rpSignUp.getMsg());
                        }else {
                            callBack.onFailed(rpSignUp.getCode(),rpSignUp.getMsg());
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
     * Following and unfollowing both forward id, target and the callback unchanged to
     * HttpModelUtil.
     */
    @Override
    public void addAttention(Long id, int target, ResponseCallBack<String> back) {
        HttpModelUtil.getInstance().addAttention(id,target,back);
    }

    @Override
    public void cancelAttention(Long id, int target, ResponseCallBack<String> back) {
        HttpModelUtil.getInstance().cancelAttention(id,target,back);
    }
}
