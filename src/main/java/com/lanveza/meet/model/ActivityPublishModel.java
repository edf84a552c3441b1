/*
 * Publishes two kinds of content, interests and skills, by forwarding the form values to the
 * matching Retrofit endpoint. Both calls run on the io scheduler and deliver on the main thread.
 * On code 0 they return the PublishContent from the response data. Other codes pass the server's
 * code and message to onFailed, and a thrown error produces onFailed(-1, api_error_msg).
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityPublishContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpPublishContent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityPublishModel extends BaseModel implements ActivityPublishContract.Model{
    /**
     * All eight form values go to the service in the order declared here; fansFee is a boxed
     * Double, so a null value reaches the service call unchanged.
     */
    @Override
    public void publishInterest(int firstId, int secondId, String title, String content, int target, int attentionLevel, Double fansFee, int expireDays, final ResponseCallBack<PublishContent> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .publishInterest(firstId,secondId,title,content,target,attentionLevel,fansFee,expireDays)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPublishContent rpPublishContent) {
                        if (rpPublishContent.getCode()==0){
                            // Only the PublishContent nested in the response data reaches the
                            // caller.
                            responseCallBack.onSuccess(rpPublishContent.getData().getPublishContent());
                        }else {
                            responseCallBack.onFailed(rpPublishContent.getCode(),rpPublishContent.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request has no server code, so -1 is reported with the generic
                        // localized error text.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike publishInterest, the fan level is an enum converted with getCode() before sending, so
     * a null fansLevel throws before any request. contentOrHour, fee and leftRight are passed
     * through without checks.
     */
    @Override
    public void publishSkilled(int firstId, int secondId, String title, String content, PublishContentTypeEnum fansLevel, Double fansFee, int contentOrHour, Double fee, int expireDays, int leftRight, final ResponseCallBack<PublishContent> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .publishSkilled(firstId,secondId,title,content,fansLevel.getCode(),fansFee,contentOrHour,fee,expireDays,leftRight)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPublishContent rpPublishContent) {
                        if (rpPublishContent.getCode()==0){
                            // Handled as in publishInterest: code 0 returns the nested
                            // PublishContent, and anything else goes to onFailed with the server's
                            // code and message.
                            responseCallBack.onSuccess(rpPublishContent.getData().getPublishContent());
                        }else {
                            responseCallBack.onFailed(rpPublishContent.getCode(),rpPublishContent.getMsg());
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
}
