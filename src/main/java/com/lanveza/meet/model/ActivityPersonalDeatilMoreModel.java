/*
 * Sends the request that adds a user to the blacklist and reports the result through a
 * ResponseCallBack. The Retrofit call runs on the io scheduler and is delivered on the main
 * thread. Code 0 forwards the server message to onSuccess, while any other code, or a thrown
 * error, goes to onFailed.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityPersonalDeatilMoreContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpOperateBlackList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityPersonalDeatilMoreModel extends BaseModel implements ActivityPersonalDeatilMoreContract.Model{
    /**
     * userId is passed to the service as given, and only the reply's code and message are read,
     * not any data it carries.
     */
    @Override
    public void addBlackList(Long userId, final ResponseCallBack<String> responseCallBack) {
        RetrofitManager.getInstance().getServer()
                .addBlackList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpOperateBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpOperateBlackList rpOperateBlackList) {
                        // A non-zero code keeps the server's own code and message, so the caller
                        // can tell a rejected request from a failed one, which arrives as -1.
                        if (rpOperateBlackList.getCode()==0){
                            responseCallBack.onSuccess(rpOperateBlackList.getMsg());
                        }else {
                            responseCallBack.onFailed(rpOperateBlackList.getCode(),rpOperateBlackList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request yields type -1 with the localized api_error_msg text
                        // instead of a server message.
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
