/*
 * Declares the startup screen's two requests, for system configuration and for the current user's
 * info, each with its own success and failure callbacks. Unlike most contracts here, the failure
 * callbacks take only a message string, with no error code.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivitySplashContract {

    interface Model extends IModel {
        //获取系统配置
        void getSystemConfig(ResponseCallBack<SystemConfigClient> responseCallBack);

        //获取用户信息
        void getUserInfo(ResponseCallBack<UserInfo> responseCallBack);
    }

    interface View extends IView {
        //系统配置获取成功
        void onSystemConfigSuccess(SystemConfigClient systemConfigClient);

        //系统配置获取失败
        void onSystemConfigFailed(String message);

        //用户信息获取成功
        void onUserInfoSuccess(UserInfo userInfo);

        //用户信息获取失败
        void onUserInfoFailed(String message);
    }
}
