/*
 * Fetches one page of the current user's bill records and delivers them on the Android main
 * thread. The request runs on the io scheduler. A response code of 0 yields the bill list from the
 * response data; other codes pass through with the server message, and thrown errors become code
 * -1 with the generic localized error text.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineAccountContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpBillList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMineAccountModel extends BaseModel implements ActivityMineAccountContract.Model {

    @Override
    public void loadAccount(int pageModel, int pageNumber, ResponseCallBack<List<Bill>> responseCallBack) {
        // The server call takes the page number before the page model, the reverse of this
        // method's parameters, so swapping them here would request the wrong page.
        RetrofitManager.getInstance().getServer().myBills(pageNumber, pageModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpBillList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RpBillList response) {
                        if (response.getCode() == 0) {
                            // The list under myBills is passed on as is; an empty or missing page
                            // is not special-cased here.
                            responseCallBack.onSuccess(response.getData().getMyBills());
                        } else {
                            responseCallBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
