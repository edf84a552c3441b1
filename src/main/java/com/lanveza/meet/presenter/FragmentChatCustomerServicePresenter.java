/*
 * Fetches one page of customer-service message sessions for an account through the model and hands
 * the list, or the failure code and message, to the view.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentChatCustomerServiceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentChatCustomerServiceModel;

import java.util.List;

public class FragmentChatCustomerServicePresenter extends BasePresenter<FragmentChatCustomerServiceModel, FragmentChatCustomerServiceContract.View> {
    public void loadData(String account, String isPayUser, int pageIndex) {
        mModel.loadData(account, isPayUser, pageIndex, new ResponseCallBack<List<CustomerServiceMessageSessionList>>() {
            @Override
            public void onSuccess(List<CustomerServiceMessageSessionList> customerServiceMessageSessionLists) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(customerServiceMessageSessionLists);
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.loadDataFailed(code, messageInfo);
                }
                // Returns the base callback's result unchanged, so its default failure handling
                // still applies after the view is told.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // Passing this same callback makes the retried response reach the same
                    // handlers; the call is skipped when the model is null.
                    mModel.loadData(account, isPayUser, pageIndex, this);
                }
            }
        });
    }
}
