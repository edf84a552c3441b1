/*
 * Fetches one page of the picture list from the server and hands the unwrapped list, or a failure
 * code and message, to the caller's callback. The request is subscribed on the IO scheduler and
 * its results are observed on the Android main thread, so the callback can update views directly.
 * A server code of 0 counts as success, and any other code is passed on with the server's message.
 * A transport or parsing error is reported as -1 with a localized generic message taken from app
 * resources.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentBeautifulPicContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpBeautifulPicList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentBeautifulPicModel extends BaseModel implements FragmentBeautifulPicContract.Model {
    /**
     * Returns before the request finishes; the outcome arrives later through callBack, never as a
     * return value.
     */
    @Override
    public void loadBeautifulPic(int page, final ResponseCallBack<List<BeautifulPic>> callBack) {
        RetrofitManager.getInstance().getServer().getBeautifulPicList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpBeautifulPicList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpBeautifulPicList beautifulPicList) {
                        if (beautifulPicList.getCode() == 0) {
                            callBack.onSuccess(beautifulPicList.getData().getPicList());
                        } else {
                            callBack.onFailed(beautifulPicList.getCode(), beautifulPicList.getMsg());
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
