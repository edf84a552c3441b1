/*
 * Loads one page of bills for a given payFor value and forwards the list or the error to the view.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineAccountContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineAccountModel;

import java.util.List;

public class ActivityMineAccountPresenter extends BasePresenter<ActivityMineAccountModel, ActivityMineAccountContract.View> {

    /**
     * payFor and pageIndex are both captured, so a retry asks for exactly the same page of the
     * same kind.
     */
    public void loadAccount(int payFor, int pageIndex) {
        mModel.loadAccount(payFor, pageIndex, new ResponseCallBack<List<Bill>>() {
            @Override
            public void onSuccess(List<Bill> data) {
                if (mRootView != null) {
                    // Bills are delivered through loadUserListSuccess, and failures through
                    // loadUserListFailed.
                    mRootView.loadUserListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadUserListFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resends with the captured payFor and pageIndex, using this callback.
                mModel.loadAccount(payFor, pageIndex, this);
            }
        });
    }
}
