/*
 * Declares paged loading of customer-service message sessions, delivered to the View as a list or
 * as a code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.CustomerServiceMessageSessionList;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatCustomerServiceContract {
    interface Model extends IModel {
        /**
         * Needs the customer-service session id and a sendbird user id, both as Strings, plus the
         * page number.
         */
        void loadData(String customerServiceSessionId,String sendbirdUserId,int page, ResponseCallBack<List<CustomerServiceMessageSessionList>> responseCallBack);
    }

    interface View extends IView {
        void loadDataSuccess(List<CustomerServiceMessageSessionList> privateMessageSessionLists);
        void loadDataFailed(int code,String message);
    }
}
