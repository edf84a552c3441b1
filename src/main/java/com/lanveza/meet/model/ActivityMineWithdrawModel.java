/*
 * Drives the withdrawal screen: it fetches the page's info, submits a withdrawal request, and
 * exposes the same Alipay and WeChat calls as the settings model. The two withdrawal calls go to
 * the server through RxJava, running on an IO thread and reporting on the Android main thread.
 * Code 0 means success, other codes forward the server's code and message, and stream errors
 * report -1 with a localized generic message. The Alipay and WeChat calls hand their callback
 * straight to HttpModelUtil.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.WithdrawPageInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.WithdrawTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineWithdrawContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpWithdrawPageInfo;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityMineWithdrawModel extends BaseModel implements ActivityMineWithdrawContract.Model {

    /**
     * callBack must be non-null, because neither branch checks it. Success yields the
     * WithdrawPageInfo taken from the response data.
     */
    @Override
    public void freshPageInfo(final ResponseCallBack<WithdrawPageInfo> callBack) {
        RetrofitManager.getInstance().getServer().withdrawPageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpWithdrawPageInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpWithdrawPageInfo rpWithdrawPageInfo) {
                        if (rpWithdrawPageInfo.getCode() == 0) {
                            callBack.onSuccess(rpWithdrawPageInfo.getData().getWithdrawPageInfo());
                        } else {
                            callBack.onFailed(rpWithdrawPageInfo.getCode(), rpWithdrawPageInfo.getMsg());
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
     * type is reduced to its type code before sending, so it must be non-null. coinAmount goes out
     * as the given float.
     */
    @Override
    public void addWithdraw(float coinAmount, WithdrawTypeEnum type, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addWithdraw(coinAmount, type.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success carries no data object; onSuccess receives the server's message
                        // string instead. For example, code 0 with msg "ok" gives onSuccess("ok"),
                        // while code 2 gives onFailed(2, msg).
                        if (baseResponse.getCode() == 0) {
                            callBack.onSuccess(baseResponse.getMsg());
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the page fetch, the throwable is dropped and the caller sees -1
                        // with api_error_msg.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This method and the two login methods below pass straight through to HttpModelUtil, matching
     * the settings model's versions.
     */
    @Override
    public void getAlipayAuthInfo(ResponseCallBack<String> back) {
        HttpModelUtil.getInstance().getAlipayAuthInfo(back);
    }

    @Override
    public void loginByAlipay(String accessToken,String openId,String userId, ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().loginByAlipay(accessToken,openId,userId, back);
    }

    @Override
    public void loginByWechat(String appId, String code, String openId, String unionId, String nickName, String headImgUrl, String sex, ResponseCallBack<UserInfo> back) {
        HttpModelUtil.getInstance().loginByWechat(appId, code, openId, unionId, nickName, headImgUrl, sex, back);
    }
}
