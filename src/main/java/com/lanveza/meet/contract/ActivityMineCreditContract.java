/*
 * A class with two public nested interfaces for credit score history. The Model loads one page of
 * CreditScoreHistory entries, and the View receives the list or a failure code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.CreditScoreHistory;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public class ActivityMineCreditContract {


  public interface Model extends IModel {

    void loadCreditScoreHistory(int page, ResponseCallBack<List<CreditScoreHistory>> callBack);

  }
  public interface View extends IView {
    void loadUserListSuccess(List<CreditScoreHistory> creditScoreHistoryList);

    void loadUserListFailed(int code,String msg);

  }

}
