/*
 * Submits the first step of profile completion. A Boy variant sends birthday, profession, yearly
 * income and car, and a Girl variant sends birthday, profession, height and weight. Both report to
 * the same completeInfoSuccess and completeInfoFailure view methods, so the view handles the
 * returned UserInfo the same way whichever variant was sent. Each retry resends its own captured
 * arguments with the same callback.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineCompleteInfoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineCompleteInfoModel;

public class ActivityMineCompleteInfolPresenter extends BasePresenter<ActivityMineCompleteInfoModel, ActivityMineCompleteInfoContract.View> {

    /**
     * All four values are Strings passed to the model as given; no format check on birthday or
     * income happens in this presenter.
     */
    public void completeUserInfoDetailBoyOne(String birthday, String profession, String incomeYear,
                                             String car) {
        mModel.completeUserInfoDetailBoyOne(birthday, profession, incomeYear, car, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) {
                    mRootView.completeInfoSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.completeInfoFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry reuses the four captured Strings and this callback.
                mModel.completeUserInfoDetailBoyOne(birthday, profession, incomeYear, car, this);
            }
        });
    }

    /**
     * height and weight are boxed Integers, so callers can pass null; this method does not check
     * them.
     */
    public void completeUserInfoDetailGirlOne(String birthday, String profession, Integer height,
                                              Integer weight) {
        mModel.completeUserInfoDetailGirlOne(birthday, profession, height, weight, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) {
                    mRootView.completeInfoSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.completeInfoFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry reuses the captured birthday, profession, height and weight.
                mModel.completeUserInfoDetailGirlOne(birthday, profession, height, weight, this);
            }
        });
    }

}
