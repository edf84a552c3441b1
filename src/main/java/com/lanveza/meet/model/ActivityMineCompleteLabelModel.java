/*
 * Supports the label step of profile completion: uploading a batch of images to get their URLs,
 * then submitting the chosen label ids and texts. The upload goes through HttpModelUtil, wrapped
 * so the caller's callback receives its results. The label submission runs on the io scheduler and
 * reports on the main thread, with code 0 meaning success and thrown errors becoming code -1 with
 * the generic localized message. Both methods tolerate a null callback. A caller would normally
 * upload first and pass the resulting URLs into the label strings.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineCompleteLabelContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ActivityMineCompleteLabelModel extends BaseModel implements ActivityMineCompleteLabelContract.Model {

    /**
     * Wraps the caller's callback instead of passing it straight through, so a null callback is
     * tolerated and retries keep delivering to the same caller.
     */
    @Override
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> responseCallBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] url) {
                if (null != responseCallBack) {
                    responseCallBack.onSuccess(url);
                }
            }

            @Override
            public boolean onFailed(int code, String message) {
                if (null != responseCallBack) {
                    responseCallBack.onFailed(code, message);
                }
                // After forwarding, the return value comes from ResponseCallBack's own default
                // onFailed, not from the caller's callback, so what the caller returns from
                // onFailed is ignored here.
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // A retry re-uploads the same files array with this same wrapper, so later
                // successes and failures still reach the original caller; files must not be
                // changed between attempts.
                HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
            }
        });
    }

    /**
     * Both label ids and the three label strings are sent unchanged in this order; the Static
     * strings are forwarded as given, with no derivation done here.
     */
    @Override
    public void completeUserInfoDetailTwo(Long publicLabelId, Long riskLabelId, String publicLabel, String publicLabelStatic, String riskLabelStatic, ResponseCallBack<UserInfo> responseCallBack) {
        RetrofitManager.getInstance().getServer().completeUserInfoDetailTwo(publicLabelId, riskLabelId, publicLabel, publicLabelStatic, riskLabelStatic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserInfo response) {
                        if (response.getCode() == 0) {
                            // Each callback path checks for null because the caller may submit
                            // without listening for the result.
                            if (null != responseCallBack) {
                                responseCallBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (null != responseCallBack) {
                                responseCallBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != responseCallBack) {
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
