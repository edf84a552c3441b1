/*
 * Declares loading the user's invitation commission info as an InvitationCommissionInfo, reported
 * to a success callback or to loadFailed.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.InvitationCommissionInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface FragmentInvitationCommissionContract {
    interface Model extends IModel {

        void loadInvitationCommission(ResponseCallBack<InvitationCommissionInfo> responseCallBack);
    }

    interface View extends IView {

        void loadInvitationCommissionSuccess(InvitationCommissionInfo invitationCommissionInfo);

        /**
         * Takes an int and a String, the same shape as the code-and-message failure callbacks
         * elsewhere.
         */
        void loadFailed(int failed, String info);
    }
}
