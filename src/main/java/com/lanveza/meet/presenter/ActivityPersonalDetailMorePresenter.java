/*
 * Handles the extra actions for a profile. addBlackList sends the target id to the model, passes
 * the string result to addBlackListSuccess, and reports failures to onApiFailure, each only while
 * mRootView is non-null.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityPersonalDeatilMoreContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityPersonalDeatilMoreModel;

public class ActivityPersonalDetailMorePresenter extends
        BasePresenter<ActivityPersonalDeatilMoreModel, ActivityPersonalDeatilMoreContract.View> {


    /**
     * 添加到黑名单
     *
     * @param targetId
     */
    public void addBlackList(Long targetId) {
        mModel.addBlackList(targetId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.addBlackListSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.onApiFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resends the captured targetId with this same callback, so a repeated attempt
                // still reports to the same view methods.
                mModel.addBlackList(targetId, this);
            }
        });
    }
}
