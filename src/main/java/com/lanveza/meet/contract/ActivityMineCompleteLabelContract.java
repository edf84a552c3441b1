/*
 * Contract for completing profile labels. One Model call sends two tag ids to delete plus
 * personality, interest and tag-id strings, and returns UserInfo. Another uploads an array of
 * image files and returns an array of URL strings. Each call has its own View success and failure
 * method.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityMineCompleteLabelContract {

  interface Model extends IModel {

    void completeUserInfoDetailTwo(Long deleteTagId1, Long deleteTagId2,
                                   String personalityLabels, String interestLabels,
                                   String tagIds, ResponseCallBack<UserInfo> callBack);


    void batchImageConvertUrl(File[] imageList, ResponseCallBack<String[]> callBack);


  }

  interface View extends IView {

    void completeUserInfoDetailTwoSuccess(UserInfo userInfo);

    void completeUserInfoDetailTwoFailure(int code, String msg);

    void batchImageConvertSuccess(String[] response);

    void batchImageConvertFailure(int code, String msg);


  }
}
