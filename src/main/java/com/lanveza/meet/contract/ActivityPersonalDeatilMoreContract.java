/*
 * Declares a single request for the profile's extra-options screen: adding a user id to the
 * blacklist, with a String message on success or an error code and message on failure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityPersonalDeatilMoreContract {

    interface Model extends IModel {
        void addBlackList(Long userId, ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {

        void addBlackListSuccess(String message);
        void onApiFailure(int errorCode,String errorMessage);
    }
}
