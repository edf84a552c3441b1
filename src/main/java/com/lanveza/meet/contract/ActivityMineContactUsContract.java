/*
 * Model and View for the contact-us screen. The Model returns a raw RpContactUsConfig. The View
 * receives it already split into a free time, a customer list, a general customer, a telephone and
 * a free-time string, or else a failure code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.CustomerService;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpContactUsConfig;

import java.util.List;

public interface ActivityMineContactUsContract {
  interface Model extends IModel {

    void loadConfig(ResponseCallBack<RpContactUsConfig> callBack);

  }

  interface View extends IView {
    void loadConfigSuccess(int freeTime, List<CustomerService> customerList, CustomerService generalCustomer, String telephone, String freeTimestr);

    void loadConfigFailed(int code, String msg);

  }
}
