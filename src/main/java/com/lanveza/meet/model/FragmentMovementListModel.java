/*
 * Loads one page of movements filtered by sender, keyword, location and load type, and hands the
 * unwrapped list to the callback. The request runs on the IO scheduler and its result is observed
 * on the main thread. A non-zero response code or a transport error goes to onFailed instead.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentMovementListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpMovementList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentMovementListModel extends BaseModel implements FragmentMovementListContract.Model {

    @Override
    public void loadMovementList(Long senderId, String keyword, Double longitude, Double latitude, LoadMovementTypeEnum type, int pageSize, int currentPage, long latestTimestamp, final ResponseCallBack<List<Movement>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .loadMovementList(senderId, keyword, longitude, latitude, type.getCode(), pageSize, currentPage, latestTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpMovementList>() {
                    // The subscription handle is dropped, so the load cannot be cancelled from
                    // here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpMovementList rpMovementList) {
                        if (rpMovementList.getCode() == 0) {
                            // Only the movement list from the data field reaches onSuccess, and
                            // other codes carry the server's message.
                            callBack.onSuccess(rpMovementList.getData().getMovementList());
                        } else {
                            callBack.onFailed(rpMovementList.getCode(), rpMovementList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error is reported as code -1 with the localized generic API
                        // error text.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
