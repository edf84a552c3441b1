/*
 * Model and View for refunding the security deposit. The Model call takes no arguments and returns
 * the updated UserInfo through a ResponseCallBack. The View gets that user or a failure code and
 * message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityMineBalanceContract {

  interface Model extends IModel {

    void refundSecurityDeposit(ResponseCallBack<UserInfo> callBack);

  }

  interface View extends IView {

    void refundSecurityDepositSuccess(UserInfo userInfo);

    void refundSecurityDepositFailure(int code, String msg);
  }
}
