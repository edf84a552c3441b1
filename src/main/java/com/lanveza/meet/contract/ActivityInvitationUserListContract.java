/*
 * Contract for a paged list of invited users. The Model loads one page, given page and pageNumber,
 * through a ResponseCallBack, and the View receives the list or an error code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInvitationInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface ActivityInvitationUserListContract {
  interface Model extends IModel {
    void loadUserListByPage(int page, int pageNumber, ResponseCallBack<List<UserInvitationInfo>> callBack);

  }

  interface View extends IView {
    void loadUserListSuccess(List<UserInvitationInfo> userList);

    void showMsg(int code, String msg);
  }
}
