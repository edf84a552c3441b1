/*
 * A class holding two public nested interfaces for account bills. The Model loads Bill entries by
 * page and count, and the View receives the list or a failure code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Bill;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public class ActivityMineAccountContract {


  public interface Model extends IModel {

    void loadAccount(int page,int count,ResponseCallBack<List<Bill>> callBack);

  }
  public interface View extends IView {
    void loadUserListSuccess(List<Bill> bills);

    void loadUserListFailed(int code,String msg);

  }

}
