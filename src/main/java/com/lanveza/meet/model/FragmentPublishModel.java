/*
 * Loads the current user's published content and four sign-up lists: wait-confirm, requesting,
 * complete and cancel. The wait-confirm list is delegated to HttpModelUtil with the caller's
 * callback, while the other four are requested here through the Retrofit server. Each of those
 * four runs on the IO scheduler and is observed on the main thread. Each treats code 0 as success
 * and hands on only the list from the response data, and reports transport errors as code -1 with
 * a localized message. The three sign-up loaders built here share the RpSignUpList response type
 * and differ only in the endpoint they call.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentPublishContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpPublishContentList;
import com.lanveza.meet.net.http.responsebean.RpSignUpList;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentPublishModel extends BaseModel implements FragmentPublishContract.Model {

    @Override
    public void loadMyPublishContent(final ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .myPublishContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPublishContentList>() {
                    // No loader in this class keeps its Disposable, so none of these requests can
                    // be cancelled from this model.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPublishContentList rpPublishContentList) {
                        if (rpPublishContentList.getCode() == 0) {
                            // On code 0 only the publish-content list is passed on, and other
                            // codes carry the server's code and message to onFailed.
                            callBack.onSuccess(rpPublishContentList.getData().getPublishContentList());
                        } else {
                            callBack.onFailed(rpPublishContentList.getCode(), rpPublishContentList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors become code -1 with the localized generic API error
                        // text.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMyWaitConfirmSignUpList(int page, ResponseCallBack<List<SignUp>> back) {
        // Unlike its siblings, this call hands the caller's callback to HttpModelUtil unchanged.
        // Its threading and error mapping therefore come from that helper, not from the Rx
        // pipeline in this class.
        HttpModelUtil.getInstance().loadMyWaitConfirmSignUpList(page, back);
    }

    @Override
    public void loadMyRequestingSignUpList(int page, final ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .myRequestingSignUpList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUpList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpSignUpList rpSignUpRequestList) {
                        if (rpSignUpRequestList.getCode() == 0) {
                            // The sign-up list inside the response data is what the caller
                            // receives on code 0.
                            callBack.onSuccess(rpSignUpRequestList.getData().getSignUpList());
                        } else {
                            callBack.onFailed(rpSignUpRequestList.getCode(), rpSignUpRequestList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here are reported in the same way as in the other loaders: code
                        // -1 and the localized message.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadMyCompleteSignUpList(int page, final ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .myCompleteSignUpList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUpList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpSignUpList rpSignUpRequestList) {
                        if (rpSignUpRequestList.getCode() == 0) {
                            // Only the sign-up list is passed on, and a non-zero code passes the
                            // server's code and message.
                            callBack.onSuccess(rpSignUpRequestList.getData().getSignUpList());
                        } else {
                            callBack.onFailed(rpSignUpRequestList.getCode(), rpSignUpRequestList.getMsg());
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

    @Override
    public void loadMyCancelSignUpList(int page, final ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .myCancelSignUpList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpSignUpList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpSignUpList rpSignUpRequestList) {
                        if (rpSignUpRequestList.getCode() == 0) {
                            // On code 0 the caller receives the cancelled sign-up list from the
                            // response data.
                            callBack.onSuccess(rpSignUpRequestList.getData().getSignUpList());
                        } else {
                            callBack.onFailed(rpSignUpRequestList.getCode(), rpSignUpRequestList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error is mapped to code -1 with the generic API error text from
                        // the application resources.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
