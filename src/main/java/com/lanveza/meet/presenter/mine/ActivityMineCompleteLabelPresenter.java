/*
 * Supports the second profile-completion step. It uploads local image files to get back a String
 * array for the view, and it submits the category, published content, photos and character as the
 * user's details. The photos argument of the submit call is a single String, while the upload
 * result is an array. Only the submit call wraps its request in the view's loading indicator.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineCompleteLabelContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineCompleteLabelModel;

import java.io.File;

public class ActivityMineCompleteLabelPresenter extends BasePresenter<ActivityMineCompleteLabelModel, ActivityMineCompleteLabelContract.View> {

    /**
     * files are captured, so a retry uploads the same array again; on success the view receives
     * the String array as the model returns it.
     */
    public void batchImageConvertUrl(File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                if (mRootView != null) {
                    mRootView.batchImageConvertSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.batchImageConvertFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resends the same File array with this callback.
                mModel.batchImageConvertUrl(files, this);
            }
        });
    }


    public void completeUserInfoDetailTwo(Long categoryId,Long publishContentId,String publishContent, String photos, String character) {
        // mRootView is used here without the null check the callbacks apply, so this method needs
        // an attached view when it is called.
        mRootView.showLoading();
        mModel.completeUserInfoDetailTwo(categoryId,publishContentId,publishContent, photos, character, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) {
                    // hideLoading follows the result call in both branches, so the indicator shown
                    // before the request is dismissed on success and on failure.
                    mRootView.completeUserInfoDetailTwoSuccess(data);
                    mRootView.hideLoading();
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.completeUserInfoDetailTwoFailure(errorCode, errorMsg);
                    mRootView.hideLoading();
                }
                return super.onFailed(errorCode, errorMsg);
            }


            @Override
            public void retry() {
                // Retry does not call showLoading again, but the handlers still call hideLoading
                // when the retried request finishes.
                mModel.completeUserInfoDetailTwo(categoryId,publishContentId,publishContent, photos, character, this);
            }
        });
    }
}
