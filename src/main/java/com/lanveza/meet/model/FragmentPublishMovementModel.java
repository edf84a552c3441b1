/*
 * Bridges the publish-movement screen's model contract to the network: image files go to
 * HttpModelUtil for batch conversion to URLs, and a movement post goes through the Retrofit
 * service from RetrofitManager. Each method wraps the caller's ResponseCallBack and skips it when
 * null, so results come back through onSuccess or onFailed. The post request runs on the IO
 * scheduler and reports on the Android main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentPublishMovementContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.HttpConstant;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class FragmentPublishMovementModel extends BaseModel implements FragmentPublishMovementContract.Model {
    @Override
    public void batchImageConvertUrl(final File[] imageFiles, final ResponseCallBack<String[]> responseCallBack) {
        // The caller's callback is wrapped in an adapter so that a null responseCallBack is
        // tolerated and retry() can send the same files again.
        HttpModelUtil.getInstance().batchImageConvertUrl(imageFiles, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] urls) {
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(urls);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String msg) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(errorCode, msg);
                }
                // The caller is told first; the boolean returned then comes from the
                // ResponseCallBack base implementation.
                return super.onFailed(errorCode, msg);
            }

            @Override
            public void retry() {
                // Passing this reuses the same adapter, so a retried upload of the same imageFiles
                // reports back to the same responseCallBack.
                HttpModelUtil.getInstance().batchImageConvertUrl(imageFiles, this);
            }
        });
    }

    @Override
    public void addMovement(String content, String images, String videoUrl, String address, String longitude, String latitude, final ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().publishMovement(content, images, videoUrl, address, longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Only code HttpConstant.Success (0) counts as success, and the server msg
                        // is passed on as the result string; any other code, e.g. 3, becomes
                        // onFailed(3, msg).
                        if (baseResponse.getCode() == HttpConstant.Success) {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            // Transport or parsing errors carry no server code, so they map to -1
                            // with the localized api_error_msg taken from the app context.
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
