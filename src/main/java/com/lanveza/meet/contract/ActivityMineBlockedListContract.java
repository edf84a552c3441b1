/*
 * Contract for the user's block list. The Model loads it one page at a time and removes an entry
 * by Long id, each through a ResponseCallBack. The View has separate success and failure methods
 * for each call, so a failed removal is reported apart from a failed load.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserBlacklist;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface ActivityMineBlockedListContract {

  interface Model extends IModel {

    void myBlackList(int page, ResponseCallBack<List<UserBlacklist>> callBack);

    void removeBlackList(Long id, ResponseCallBack<String> callBack);


  }

  interface View extends IView {

    void myBlackListSuccess(List<UserBlacklist> userList);

    void myBlackListFailure(int code, String msg);

    void removeBlackListSuccess(String response);

    void removeBlackListFailure(int code, String msg);
  }
}
