/*
 * Requests the current invitation-commission info from the model with no arguments and passes the
 * result to the view, or the failure code and message to loadFailed.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.InvitationCommissionInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentInvitationCommissionContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentInvitationCommissionModel;

public class FragmentInvitationCommissionPresenter extends BasePresenter<FragmentInvitationCommissionModel, FragmentInvitationCommissionContract.View> {
    public void loadMyCommissionInfo() {
        mModel.loadInvitationCommission(new ResponseCallBack<InvitationCommissionInfo>() {
            @Override
            public void onSuccess(InvitationCommissionInfo invitationCommissionInfo) {
                if (mRootView != null) {
                    mRootView.loadInvitationCommissionSuccess(invitationCommissionInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.loadFailed(code, messageInfo);
                }
                // The base callback's result is returned unchanged.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Retry re-sends the argument-free request with this same callback, so the retried
                // result reaches the same handlers.
                mModel.loadInvitationCommission(this);
            }
        });
    }
}
