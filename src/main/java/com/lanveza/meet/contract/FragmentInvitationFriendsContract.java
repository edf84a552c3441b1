/*
 * Declares the invite-friends screen: loading an InvitationFriendsInfo and exchanging for VIP.
 * Each has its own success callback, and both share one apiFailed callback.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.InvitationFriendsInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface FragmentInvitationFriendsContract {

    interface Model extends IModel {

        void loadInvitationFriendsInfo(ResponseCallBack<InvitationFriendsInfo> responseCallBack);

        /**
         * Takes no argument besides the callback, and success yields only a message String.
         */
        void exchangeVip(ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {

        void loadInvitationFriendsInfoSuccess(InvitationFriendsInfo info);

        void exchangeVipSuccess(String successMessage);

        void apiFailed(int httpCode, String errorMessage);
    }
}
