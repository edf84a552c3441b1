/*
 * Backs the blocked-users screen with two independent server calls: removing one user from the
 * blacklist and paging through the current blacklist. Both run on the io scheduler and report on
 * the Android main thread. A response code of 0 unwraps the payload from the response data, other
 * codes pass through with the server message, and thrown errors become code -1 with the generic
 * localized error text. Neither call depends on the other, but a caller that wants the list to
 * match the server must reload it after a removal.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineBlockedListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpBlackList;
import com.lanveza.meet.net.http.responsebean.RpOperateBlackList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMineBlockedListModel extends BaseModel implements ActivityMineBlockedListContract.Model {

    /**
     * Unblocks one user. On success the callback receives the target id echoed back by the server
     * as a String, which the caller can use to find and drop the matching row.
     */
    @Override
    public void removeBlackList(Long targetId, ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer().removeBlackList(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpOperateBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpOperateBlackList response) {
                        if (response.getCode() == 0) {
                            // The value comes from the server response, not from the targetId
                            // argument, so the caller sees the server's view of which user was
                            // removed.
                            responseCallBack.onSuccess(response.getData().getTargetId());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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

    /**
     * Loads one page of the blacklist; only the page number is sent, so the page size is chosen by
     * the server.
     */
    @Override
    public void myBlackList(int pageNumber, ResponseCallBack<List<UserBlacklist>> responseCallBack) {
        RetrofitManager.getInstance().getServer().myBlackList(pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpBlackList response) {
                        if (response.getCode() == 0) {
                            // The list is forwarded untouched; an empty page is not turned into an
                            // error and reaches the caller as the server sent it.
                            responseCallBack.onSuccess(response.getData().getBlackList());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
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
