/*
 * Edits one field of the user's profile for the label screen by delegating to
 * HttpModelUtil.editUserInfo. The caller's callback is optional: a forwarding wrapper passes
 * success and failure through only when that callback is non-null.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineLabelContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityMineLabelModel extends BaseModel implements ActivityMineLabelContract.Model {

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
                // Returns the base onFailed result after the caller has been told, leaving the
                // default failure handling in place.
                return super.onFailed(statusCode, errorMsg);
            }

            @Override
            public void retry() {
                // Retries with the same field name, value and wrapper, so the caller still
                // receives the outcome.
                HttpModelUtil.getInstance().editUserInfo(filedName, filedValue, this);
            }
        });
    }
}
