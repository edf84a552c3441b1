/*
 * Saves one named user-info field for the interests screen through the model. The callback passes
 * the returned UserInfo or the error to the view only while a view is attached.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineLabelContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineLabelModel;

/**
 * 描述：我的兴趣爱好
 */
public class ActivityMineLabelPresenter extends BasePresenter<ActivityMineLabelModel, ActivityMineLabelContract.View> {
    /**
     * 编辑资料
     */
    public void editUserInfo(final String filedName, final String filedValue) {
        // filedName chooses the field to change and filedValue holds its new value. Both are final
        // so retry can send them again.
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
                // The base onFailed runs after the view is told, and its boolean decides what this
                // method returns.
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Resends the same edit only when mModel is non-null, and reuses this callback.
                if (mModel != null)
                    mModel.editUserInfo(filedName, filedValue, this);
            }
        });
    }

}
