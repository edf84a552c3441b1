/*
 * Queries two location-based feeds, nearby interest posts and nearby skilled posts, and delivers
 * each as a list of PublishContent. Both methods send coordinates, a last id, a last time and a
 * distance to the server. Each runs its request on the IO scheduler and reports on the Android
 * main thread. A server code of 0 yields the unwrapped list, and other codes pass through with the
 * server's message. Unlike the other models in this package, a thrown error is reported as -1 with
 * the exception's own toString text instead of a resource string.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.enums.PublishContentTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentInterestItemContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpNearbyInterestList;
import com.lanveza.meet.net.http.responsebean.RpNearbySkilledList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentInterestItemModel extends BaseModel implements FragmentInterestItemContract.Model {

    @Override
    public void loadNearbyInterest(Double lng, Double lat, Long lastId, int lastTime, Double distance, int skilledUserFlag, int onlyMyDongjingFlag, int searchType, final ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().nearbyInterest(lng, lat, lastId, lastTime, distance, skilledUserFlag, onlyMyDongjingFlag, searchType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbyInterestList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNearbyInterestList rpNearbyInterestList) {
                        if (rpNearbyInterestList.getCode() == 0) {
                            callBack.onSuccess(rpNearbyInterestList.getData().getInterestList());
                        } else {
                            callBack.onFailed(rpNearbyInterestList.getCode(), rpNearbyInterestList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is e.toString(), which is the exception class name plus its
                        // message, so the caller gets technical text instead of a localized one.
                        callBack.onFailed(-1, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadNearbySkilled(Double lng, Double lat, Long lastId, int lastTime, Double distance, int page, int pageSize, String title, final ResponseCallBack<List<PublishContent>> callBack) {
        // Along with the caller's values, this fixes the content type to the code of
        // PublishContentTypeEnum.SKILLED and passes a constant -1 right after it; title is sent as
        // given.
        RetrofitManager.getInstance().getServer().nearbySkilled(lng, lat, lastId, lastTime, distance, page, PublishContentTypeEnum.SKILLED.getCode(), -1, pageSize, title)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbySkilledList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNearbySkilledList rpNearbyInterestList) {
                        if (rpNearbyInterestList.getCode() == 0) {
                            // The result is read from getSkilledList of the skilled response,
                            // which gives the same PublishContent list type as loadNearbyInterest.
                            callBack.onSuccess(rpNearbyInterestList.getData().getSkilledList());
                        } else {
                            callBack.onFailed(rpNearbyInterestList.getCode(), rpNearbyInterestList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
