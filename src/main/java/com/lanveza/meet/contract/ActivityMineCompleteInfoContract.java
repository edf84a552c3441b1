/*
 * Model and View for filling in profile details. There are two Model calls that take different
 * field sets, one named for boys and one for girls. Both return the updated UserInfo through a
 * ResponseCallBack, and both report to the same pair of View success and failure methods.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

public interface ActivityMineCompleteInfoContract {

  interface Model extends IModel {

    void completeUserInfoDetailBoyOne(String selfIntroduction, String portraitUrls, String income,
                                      String industry, ResponseCallBack<UserInfo> callBack);


    void completeUserInfoDetailGirlOne(String nickname, String birthday, Integer height,
                                       Integer weight, ResponseCallBack<UserInfo> callBack);


  }

  interface View extends IView {

    void completeInfoSuccess(UserInfo userInfo);

    void completeInfoFailure(int code, String msg);

  }
}
