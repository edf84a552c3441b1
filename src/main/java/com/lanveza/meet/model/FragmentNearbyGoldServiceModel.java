/*
 * Queries nearby published content of the gold-service skilled type around a position, one page at
 * a time, and passes the resulting list to the callback. Only position, page, page size and
 * keyword vary between calls. Every other argument of the nearbySkilled request is fixed here. The
 * request runs on the IO scheduler and the callback is invoked on the main thread.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentNearbyGoldServiceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpNearbySkilledList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentNearbyGoldServiceModel extends BaseModel implements FragmentNearbyGoldServiceContract.Model {

    @Override
    public void loadNearbyGoldService(Double currentLongitude, Double currentLatitude, int currentPage, int pageSize, String keyword, final ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .nearbySkilled(currentLongitude, currentLatitude, 0L, pageSize, 0.00D, 1, PublishContentTypeEnum.GOLD_SERVICER_SKILLED.getCode(), currentPage, 0, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbySkilledList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNearbySkilledList rpNearbySkilledList) {
                        if (rpNearbySkilledList.getCode() == 0) {
                            // Code 0 passes on just the skilled list, and other codes pass the
                            // server's code and message.
                            callBack.onSuccess(rpNearbySkilledList.getData().getSkilledList());
                        } else {
                            callBack.onFailed(rpNearbySkilledList.getCode(), rpNearbySkilledList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the failure message is the exception's toString() rather than a
                        // localized resource string. With code -1, the callback therefore receives
                        // the exception's class name, followed by its detail message when one is
                        // present.
                        callBack.onFailed(-1, e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
