/*
 * Five asynchronous Model loads feed one View. Publish contents go to loadPublishContentSuccess,
 * while all four sign-up lists, whatever their state, share loadDataSuccess and loadDataFailure.
 * The View therefore cannot tell from the callback alone which state a sign-up list belongs to.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

/**
 * The user's own publish contents and the sign-up lists by state (waiting confirm, requesting,
 * complete, cancelled).
 */
public interface FragmentPublishContract {
    interface Model extends IModel {
        /**
         * Takes no page argument, unlike the four sign-up loads below it.
         */
        void loadMyPublishContent(ResponseCallBack<List<PublishContent>> callBack);

        void loadMyWaitConfirmSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);

        void loadMyRequestingSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);

        void loadMyCompleteSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);

        void loadMyCancelSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);
    }

    interface View extends IView {
        void loadPublishContentSuccess(List<PublishContent> publishContentList);

        void loadDataSuccess(List<SignUp> signUpList);

        void loadDataFailure(int code, String errorMessage);
    }
}
