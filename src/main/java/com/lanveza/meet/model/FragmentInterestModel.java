/*
 * Requests the attention-me top-three data for a page and, unlike most models here, hands the
 * whole response object to the callback on success. The request runs on the IO scheduler, and
 * results arrive on the Android main thread. Code 0 is success, and other codes pass through with
 * the server's message. Thrown errors become -1 with the localized generic message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentInterestContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpAttentionMeTop3;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentInterestModel extends BaseModel implements FragmentInterestContract.Model {

    @Override
    public void loadAttentionMeTop3(int page, final ResponseCallBack<RpAttentionMeTop3> callBack) {
        RetrofitManager.getInstance().getServer().attentionMeTop3(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttentionMeTop3>() {
                    @Override public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(RpAttentionMeTop3 attentionMeTop3) {
                        if (attentionMeTop3.getCode() == 0) {
                            // The full RpAttentionMeTop3 is passed on, so the caller must unwrap
                            // the data itself; it also still has the code and message.
                            callBack.onSuccess(attentionMeTop3);
                        } else {
                            callBack.onFailed(attentionMeTop3.getCode(), attentionMeTop3.getMsg());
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
