/*
 * Fetches the accounts bound to the user and gives the view one list, with the main account first
 * and the child accounts after it.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineAccountManagerContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineAccountManagerModel;
import com.lanveza.meet.net.http.responsebean.RpAccountManager;

import java.util.List;

public class ActivityMineAccountManagerPresenter extends BasePresenter<ActivityMineAccountManagerModel, ActivityMineAccountManagerContract.View> {

    public void loadBindAccount() {
        mModel.loadBindAccount(new ResponseCallBack<RpAccountManager>() {
            @Override
            public void onSuccess(RpAccountManager data) {
                // The child-account list taken from the response is the same list object that
                // receives the main account.
                List<UserInfo> list = data.getData().getChildAccount();
                //主账号也添加进去
                list.add(0, data.getData().getMainAccount());
                // For example, child accounts [A, B] with main account M become [M, A, B] before
                // they reach loadBindAccountSuccess.
                if (mRootView != null) {
                    mRootView.loadBindAccountSuccess(list);
                }
            }

            // Failure is not passed to the view here; only the base callback handles it.
            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retry requests the bound accounts again with this callback.
                mModel.loadBindAccount(this);
            }
        });
    }
}
