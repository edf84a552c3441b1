/*
 * Chat-screen model that forwards every request unchanged to the HttpModelUtil singleton. The
 * caller's ResponseCallBack passes straight through, so results and errors arrive there directly.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityChatModel extends BaseModel implements ActivityChatContract.Model {
    @Override
    public void loadChatSessionInfo(Long toUserId, Long goodsId, ResponseCallBack<CustomerServiceChatSessionInfo> responseCallBack) {
        HttpModelUtil.getInstance().customerServiceChatSessionInfo(toUserId, goodsId, responseCallBack);
    }

    @Override
    public void getUserChatSkillList(Long userId, ResponseCallBack<String> responseCallBack) {
        HttpModelUtil.getInstance().getChatSkillList(userId, responseCallBack);
    }

    @Override
    public void editUserChatSkillList(String chatSkillList, ResponseCallBack<String> responseCallBack) {
        HttpModelUtil.getInstance().editChatSkillList(chatSkillList, responseCallBack);
    }

    @Override
    public void getLoveValue(Long userId, ResponseCallBack<LoveValue> responseCallBack) {
        HttpModelUtil.getInstance().getLoveValue(userId, responseCallBack);
    }
}
