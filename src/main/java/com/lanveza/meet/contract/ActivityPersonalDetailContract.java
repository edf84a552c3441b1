/*
 * Declares the requests behind a user's profile page. They cover signing up, fetching the public
 * profile as RpOpenUserInfo.ResponseData, reading the attention status as an Integer, and adding
 * or cancelling attention with a category. Each Model result type matches one View success
 * callback, and all failures go to onApiFailure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;

public interface ActivityPersonalDetailContract {

    interface Model extends IModel {
        /**
         * The id is a boxed Long here and in the add and cancel calls, which can therefore be
         * passed null, whereas getOpenUserInfo and attentionStatus take a primitive long.
         */
        void signUp(Long userId, ResponseCallBack<SignUp> responseCallBack);

        void getOpenUserInfo(long userId, ResponseCallBack<RpOpenUserInfo.ResponseData> responseCallBack);

        void attentionStatus(long userId, ResponseCallBack<Integer> responseCallBack);

        /**
         * Add and cancel take the same (otherUserId, category) pair and both yield only a String
         * message, so the current state has to come from attentionStatus.
         */
        void addAttention(Long otherUserId, int category, ResponseCallBack<String> responseCallBack);

        void cancelAttention(Long otherUserId, int category, ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {

        void signUpSuccess(SignUp signUp);

        void onApiFailure(int errorCode,String errorMessage);
        void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData responseData);
        void getAttentionStatusSuccess(Integer attentionStatus);
        void addAttentionSuccess(String message);
        void cancelAttentionSuccess(String message);
    }
}
