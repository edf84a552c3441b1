/*
 * Declares completing basic profile info after login by sending a nickname and a GenderEnum, and
 * receiving the updated UserInfo or an error code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface FragmentLoginCompleteInfoContract {

    interface Model extends IModel {

        /**
         * Gender is an enum here, whereas the WeChat login calls in other contracts pass gender as
         * a String.
         */
        void completeInfoBase(String nickname, GenderEnum gender, ResponseCallBack<UserInfo> responseCallBack);
    }

    interface View extends IView {

        //完善基础信息
        void onCompleteInfoSuccess(UserInfo userInfo);

        //api接口报错
        void onApiFailed(int code, String message);
    }
}
