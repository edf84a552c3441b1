/*
 * Fetches one page of withdrawal records through the model and passes the list or the error to the
 * view. Each callback handler checks that the view is still attached first.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineWithdrawHistoryContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineWithdrawHistoryModel;

import java.util.List;

/**
 * 描述：提现记录
 */
public class ActivityMineWithdrawHistoryPresenter extends BasePresenter<ActivityMineWithdrawHistoryModel, ActivityMineWithdrawHistoryContract.View> {
    /**
     * The pageIndex is final so the retry handler asks for the same page rather than a later one.
     */
    public void withdrawList(final int pageIndex) {
        mModel.withdrawList(pageIndex, new ResponseCallBack<List<Withdraw>>() {
            @Override
            public void onSuccess(List<Withdraw> withdrawList) {
                if (mRootView != null)
                    mRootView.loadDataSuccess(withdrawList);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.loadDataFailure(errCode, errMsg);
                // After loadDataFailure reaches the view, the base onFailed result is returned.
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Repeats the request for this pageIndex and reuses this callback, so the result
                // reaches the same handlers.
                mModel.withdrawList(pageIndex, this);
            }
        });
    }
}
