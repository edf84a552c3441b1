/*
 * Declares paged loading of the messenger bottle's private message sessions, delivering a
 * List<PrivateMessageSessionList> on success or a code and message on failure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentMessengerBottleContract {
    interface Model extends IModel {
        void loadData(int page,ResponseCallBack<List<PrivateMessageSessionList>> responseCallBack);
    }

    interface View extends IView {
        void loadDataSuccess(List<PrivateMessageSessionList> privateMessageSessionLists);
        void loadDataFailed(int code, String message);
    }
}
