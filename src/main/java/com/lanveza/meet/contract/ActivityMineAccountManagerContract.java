/*
 * Contract for bound accounts. The Model returns a raw RpAccountManager response, while the View
 * expects a List of UserInfo, so whatever links them must pull that list out of the response.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpAccountManager;

import java.util.List;

public interface ActivityMineAccountManagerContract {
  interface Model extends IModel {

    void loadBindAccount(ResponseCallBack<RpAccountManager> callBack);

  }

  interface View extends IView {
    void loadBindAccountSuccess(List<UserInfo> users);

    void showMsg(int code, String msg);
  }
}
