/*
 * Saves a nickname change by sending one profile field update through HttpModelUtil.editUserInfo.
 * The result is relayed to an optional caller callback.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineNickContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityMineNickModel extends BaseModel implements ActivityMineNickContract.Model {

    /**
     * filedName names the field and filedValue carries the new value. Both are final so the retry
     * below can reuse them.
     */
    @Override
    public void editUserInfo(final String filedName, final String filedValue, final ResponseCallBack<UserInfo> responseCallBack) {
        HttpModelUtil.getInstance().editUserInfo(filedName, filedValue, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int statusCode, String errorMsg) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(statusCode, errorMsg);
                }
                // The caller is notified before the base onFailed runs, and the base method's
                // return value is what this wrapper reports.
                return super.onFailed(statusCode, errorMsg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().editUserInfo(filedName, filedValue, this);
            }
        });
    }
}
