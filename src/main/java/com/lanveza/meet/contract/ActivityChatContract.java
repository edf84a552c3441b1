/*
 * Pairs a Model and a View for the chat screen. The Model fetches or edits a user's chat-skill
 * list, loads customer-service session info and gets a love value, each result arriving through a
 * ResponseCallBack. The View takes those results or a message to show.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityChatContract {
  interface Model extends IModel {

    void getUserChatSkillList(Long userId, ResponseCallBack<String> callBack);

    void editUserChatSkillList(String chatSkillList, ResponseCallBack<String> callBack);

    void loadChatSessionInfo(Long userId, Long customerServiceId, ResponseCallBack<CustomerServiceChatSessionInfo> callBack);

    void getLoveValue(Long userId, ResponseCallBack<LoveValue> callBack);
  }

  interface View extends IView {

    void showMsg(String msg);

    void userChatSkillListSuccess(String chatSkillList);

    void editChatSkillSuccess(String result);

    void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo customerServiceChatSessionInfo);

    void freshLoveValue(LoveValue newLoveValue);
  }
}
