/*
 * Links the Model's asynchronous nearby-user page load with the View's list and error hooks. The
 * View also has two hooks with no Model call behind them here: one for a refused further swipe,
 * carrying a message, and one taking OneKeyHelloData.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.OneKeyHelloData;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

/**
 * Nearby user cards: paged list, swipe left/right, one-key hello.
 */
public interface FragmentNearbyUserContract {
    interface Model extends IModel {
        /**
         * Unlike the gold service load, no page size is passed, only the page number and keyword.
         */
        void loadNearbyUser(Double currentLongitude, Double currentLatitude, int currentPage, String keyword,
                            ResponseCallBack<List<UserInfoOpen>> callBack);
    }

    interface View extends IView {
        void loadUserListSuccess(List<UserInfoOpen> userList);

        void loadUserListFailed(int code, String errorMessage);

        void notAllowContinueSlide(String message);

        void oneKeyHelloSuccess(OneKeyHelloData oneKeyHelloData);
    }
}
