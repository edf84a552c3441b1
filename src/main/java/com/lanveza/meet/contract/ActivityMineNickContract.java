/*
 * Model and View for changing the nickname through a generic key-and-value editUserInfo call. The
 * updated UserInfo, or a failure code and message, is sent back to the View.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityMineNickContract {
    interface Model extends IModel {

        void editUserInfo(String key, String value, ResponseCallBack<UserInfo> callBack);


    }

    interface View extends IView {

        void editUserInfoSuccess(UserInfo userInfo);

        void editUserInfoFailure(int code, String msg);


    }
}
