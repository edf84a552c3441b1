/*
 * Contract for editing labels through a key-and-value editUserInfo call. The updated UserInfo goes
 * to a View success method, and a code and message go to its failure method.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityMineLabelContract {

  interface Model extends IModel {

    void editUserInfo(String key, String value, ResponseCallBack<UserInfo> callBack);


  }

  interface View extends IView {

    void editUserInfoSuccess(UserInfo userInfo);

    void editUserInfoFailure(int code, String msg);


  }
}
