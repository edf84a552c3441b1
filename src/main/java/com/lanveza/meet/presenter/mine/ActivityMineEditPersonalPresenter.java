/*
 * Serves the personal-profile editing screen with two asynchronous operations. One turns a set of
 * image files into URL strings, and the other saves a single named field of the user's info. Each
 * method sends its request through the model with its own callback, and the callback forwards the
 * success or failure to the view only while one is attached.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineEditPersonalContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineEditPersonalModel;

import java.io.File;

/**
 * 描述：我的编辑资料
 */
public class ActivityMineEditPersonalPresenter extends BasePresenter<ActivityMineEditPersonalModel, ActivityMineEditPersonalContract.View> {
    /**
     * Success delivers a String array from the model. Failure goes to batchImageConvertFailure, so
     * the view reports an upload problem apart from a profile edit error.
     */
    public void batchImageConvertUrl(final File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] url) {
                if (mRootView != null)
                    mRootView.batchImageConvertSuccess(url);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.batchImageConvertFailure(errCode, errMsg);
                // The return value of the base onFailed is handed back as is, once the view has
                // been told.
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Resends the same files array with this callback, so a retry ends in the same
                // success or failure handlers.
                mModel.batchImageConvertUrl(files, this);
            }
        });
    }

    /**
     * 编辑资料
     */
    public void editUserInfo(final String filedName, final String filedValue) {
        // Each call changes one field: filedName picks it and filedValue is its new value. On
        // success the view receives the UserInfo the model returns.
        mModel.editUserInfo(filedName, filedValue, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null)
                    mRootView.editUserInfoSuccess(userInfo);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null) {
                    mRootView.editUserInfoFailure(errCode, errMsg);
                }
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Repeats the edit with the same name and value pair and reuses this callback.
                mModel.editUserInfo(filedName, filedValue, this);
            }
        });
    }


}
