/*
 * Asks the model to refund the security deposit, then passes the UserInfo that comes back, or the
 * error code and message, to the view.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineBalanceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineBalanceModel;

public class ActivityMineBalancePresenter extends BasePresenter<ActivityMineBalanceModel, ActivityMineBalanceContract.View> {

    public void refundSecurityDeposit() {
        mModel.refundSecurityDeposit(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (mRootView != null) {
                    // The success payload is a UserInfo, handed to the view as it is.
                    mRootView.refundSecurityDepositSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    // Failure goes to its own view method, separate from the success path.
                    mRootView.refundSecurityDepositFailure(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry sends the refund request again with this callback.
                mModel.refundSecurityDeposit(this);
            }
        });
    }
}
