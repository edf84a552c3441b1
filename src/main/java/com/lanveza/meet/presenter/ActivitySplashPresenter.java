/*
 * Drives the splash screen's two startup requests, the user profile and the client system
 * configuration, each through its own model call. Each success goes to its own view hook. Both
 * failures go to onSystemConfigFailed with only the message, so that hook alone doesn't tell the
 * view which request failed. The order of the two calls is left to the view.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivitySplashContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivitySplashModel;

public class ActivitySplashPresenter extends BasePresenter<ActivitySplashModel, ActivitySplashContract.View> {

    public void loadUserInfo() {
        mModel.getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                if (mRootView != null) {
                    mRootView.onUserInfoSuccess(result);
                }
            }

            // User-info failure is routed to onSystemConfigFailed, and the numeric result code is
            // not passed on.
            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.onSystemConfigFailed(message);
                }

                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getUserInfo(this);
                }
            }
        });
    }

    /**
     * Fetches the SystemConfigClient and passes it to onSystemConfigSuccess while a view is
     * attached.
     */
    public void loadSystemConfig() {
        mModel.getSystemConfig(new ResponseCallBack<SystemConfigClient>() {
            @Override
            public void onSuccess(SystemConfigClient result) {
                if (mRootView != null) {
                    mRootView.onSystemConfigSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.onSystemConfigFailed(message);
                }

                return super.onFailed(result, message);
            }

            // Re-issues the config request with this callback; nothing happens if mModel is null.
            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.getSystemConfig(this);
                }
            }
        });
    }
}
