/*
 * Declares paged loading of withdrawal records: the Model fetches one page into a List<Withdraw>,
 * and the View receives either that list or an HTTP code with an error message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Withdraw;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface ActivityMineWithdrawHistoryContract {

    interface Model extends IModel{

        void withdrawList(int page,ResponseCallBack<List<Withdraw>> responseCallBack);
    }

    interface View extends IView{

        void loadDataSuccess(List<Withdraw> withdrawList);

        void loadDataFailure(int httpCode,String errorMessage);
    }
}
