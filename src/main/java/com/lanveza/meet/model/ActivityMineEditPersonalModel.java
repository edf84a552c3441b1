/*
 * Wraps two HttpModelUtil calls behind the edit-personal contract: a batch image upload that
 * returns URLs, and a single-field profile edit. Each call passes an anonymous ResponseCallBack
 * that forwards success and failure to the caller's callback when that callback is not null. The
 * wrapper's retry reissues the same request with the same arguments and with the wrapper itself,
 * so repeated attempts report to the same caller.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineEditPersonalContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

import java.io.File;

public class ActivityMineEditPersonalModel extends BaseModel implements ActivityMineEditPersonalContract.Model {

    @Override
    public void batchImageConvertUrl(final File[] files, final ResponseCallBack<String[]> responseCallBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] urls) {
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(urls);
                }
            }

            @Override
            public boolean onFailed(int statusCode, String errorMsg) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(statusCode, errorMsg);
                }
                // The caller is notified first. The return value still comes from
                // ResponseCallBack's default onFailed, so that base handling is kept.
                return super.onFailed(statusCode, errorMsg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
            }
        });
    }

    /**
     * filedName picks the profile field and filedValue holds its new value. Both are final so the
     * retry below can resend them.
     */
    @Override
    public void editUserInfo(final String filedName,final String filedValue, final ResponseCallBack<UserInfo> responseCallBack) {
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
                return super.onFailed(statusCode, errorMsg);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().editUserInfo(filedName, filedValue, this);
            }
        });
    }
}
