/*
 * Saves one named user-info field for the nickname screen through the model. The callback hands
 * the updated UserInfo or the error to the view while a view is attached.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineNickContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineNickModel;

/**
 * 描述：我的昵称
 */
public class ActivityMineNickPresenter extends BasePresenter<ActivityMineNickModel, ActivityMineNickContract.View> {

    /**
     * 编辑资料
     */
    public void editUserInfo(final String filedName, final String filedValue) {
        // Both arguments are captured as final so the retry handler can resend the identical edit.
        mModel.editUserInfo(filedName, filedValue, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null)
                    mRootView.editUserInfoSuccess(userInfo);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.editUserInfoFailure(errCode, errMsg);
                // Once the view has the error, the base class's failure result is returned
                // unchanged.
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Calls the model again with the same field name and value, and with this same
                // callback.
                mModel.editUserInfo(filedName, filedValue, this);
            }
        });
    }
}
