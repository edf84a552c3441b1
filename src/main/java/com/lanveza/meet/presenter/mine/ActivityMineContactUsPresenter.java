/*
 * Loads the contact-us configuration and passes its parts to the view. These are whether customer
 * service can be provided, the list of customer service entries, the current one, the reason when
 * service is not provided, and tips.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineContactUsContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineContactUsModel;
import com.lanveza.meet.net.http.responsebean.RpContactUsConfig;

public class ActivityMineContactUsPresenter extends BasePresenter<ActivityMineContactUsModel, ActivityMineContactUsContract.View> {

    public void loadConfig() {
        mModel.loadConfig(new ResponseCallBack<RpContactUsConfig>() {
            @Override
            public void onSuccess(RpContactUsConfig data) {
                if (mRootView != null) {
                    // The response wrapper is unpacked here, so the view receives five separate
                    // values instead of the RpContactUsConfig; data.getData() is read once per
                    // argument.
                    mRootView.loadConfigSuccess(data.getData().getCanCustomerServiceProvide(),
                            data.getData().getCustomerServiceList(), data.getData().getCurrentCustomerService(),
                            data.getData().getNotProvideServiceReason(), data.getData().getTips());
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    // On failure only the error code and message reach the view.
                    mRootView.loadConfigFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry fetches the configuration again with this callback.
                mModel.loadConfig(this);
            }
        });
    }
}
