/*
 * Loads one page of credit score history through the model and hands the list or the error to the
 * view. The model answers through a callback, so each handler first checks that a view is still
 * attached.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineCreditContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineCreditModel;

import java.util.List;

/**
 * 描述：我的信誉
 */
public class ActivityMineCreditPresenter extends BasePresenter<ActivityMineCreditModel, ActivityMineCreditContract.View> {

    /**
     * The pageIndex is captured as final so the retry handler can resend the request for the same
     * page.
     */
    public void loadCreditScoreHistory(final int pageIndex) {
        mModel.loadCreditScoreHistory(pageIndex, new ResponseCallBack<List<CreditScoreHistory>>() {
            @Override
            public void onSuccess(List<CreditScoreHistory> creditScoreHistoryList) {
                // A missing view drops the result without calling anything.
                if (mRootView != null)
                    mRootView.loadUserListSuccess(creditScoreHistoryList);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null) {
                    mRootView.loadUserListFailed(errCode, errMsg);
                }
                // The view hears of the failure first; the base callback's handling then runs and
                // its return value is passed back unchanged.
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // This same callback is reused, so a retried page reports through these handlers
                // again.
                mModel.loadCreditScoreHistory(pageIndex, this);
            }
        });
    }
}
