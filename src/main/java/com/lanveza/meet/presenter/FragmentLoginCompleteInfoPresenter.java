/*
 * Submits a nickname and gender through the model to complete the user's basic info, then passes
 * the returned UserInfo to the view or the failure to onApiFailed.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentLoginCompleteInfoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLoginCompleteInfoModel;

public class FragmentLoginCompleteInfoPresenter extends BasePresenter<FragmentLoginCompleteInfoModel, FragmentLoginCompleteInfoContract.View> {
    public void completeUserInfo(String nickName, GenderEnum gender) {
        mModel.completeInfoBase(nickName, gender, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onCompleteInfoSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(final int code, final String messageInfo) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, messageInfo);
                }
                // The base callback's result is returned unchanged so its default failure handling
                // still applies.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // Retry resubmits the same nickname and gender with this callback, skipped
                    // when the model is null.
                    mModel.completeInfoBase(nickName, gender, this);
                }
            }
        });
    }
}
