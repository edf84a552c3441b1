/*
 * Loads the video list for a given type and passes the inner video entries to the callback. The
 * request runs on the IO scheduler, and results arrive on the Android main thread. Code 0 delivers
 * the list, and other codes forward the server's code and message. Any thrown error is reported as
 * -1 with the localized generic API error message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentLittleVideoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpVideoList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentLittleVideoModel extends BaseModel implements FragmentLittleVideoContract.Model {
    @Override
    public void loadVideoList(int type, final ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>> callBack) {
        RetrofitManager.getInstance().getServer().getVideoList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpVideoList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpVideoList rpVideoList) {
                        if (rpVideoList.getCode() == 0) {
                            callBack.onSuccess(rpVideoList.getData().getVideoData());
                        } else {
                            callBack.onFailed(rpVideoList.getCode(), rpVideoList.getMsg());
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
