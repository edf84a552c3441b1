/*
 * Fetches one page of invited users for a given level through the model and hands the list to the
 * view, or passes the failure code and message to the view's showMsg. The view calls in, and the
 * model answers later through a ResponseCallBack whose handlers forward to the view only when one
 * is set.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityInvitationUserListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityInvitationUserListModel;

import java.util.List;

public class ActivityInvitationUserListPresenter extends BasePresenter<ActivityInvitationUserListModel, ActivityInvitationUserListContract.View> {
    public ActivityInvitationUserListPresenter() {
    }

    public void loadInvitationUserList(int pageIndex, int level) {
        mModel.loadUserListByPage(pageIndex, level, new ResponseCallBack<List<UserInvitationInfo>>() {
            @Override
            public void onSuccess(List<UserInvitationInfo> userInvitationInfos) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(userInvitationInfos);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.showMsg(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                // Re-runs the request with the same page and level and this same callback, so a
                // repeated request reports to the same view handlers.
                mModel.loadUserListByPage(pageIndex, level, this);
            }
        });
    }
}
