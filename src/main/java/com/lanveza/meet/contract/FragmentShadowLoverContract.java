/*
 * The Model loads one page of UserInfoOpen users for the given coordinates through a callback. The
 * View receives the list or an error code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

/**
 * Paged list of shadow lovers near the current location.
 */
public interface FragmentShadowLoverContract {
    interface Model extends IModel {
        /**
         * Besides the coordinates it takes an address string, where the nearby-user contract takes
         * a keyword.
         */
        void loadNearbyUser(Double longitude, Double latitude, int currentPage, String address,
                            ResponseCallBack<List<UserInfoOpen>> callBack);
    }

    interface View extends IView {
        void loadUserListSuccess(List<UserInfoOpen> userList);

        void loadUserListFailed(int code, String errorMessage);
    }
}
