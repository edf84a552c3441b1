/*
 * Splits loading a filtered, paged movement feed into two parts. The Model fetches it
 * asynchronously through a ResponseCallBack, and the View gets either the list or an error code
 * and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

/**
 * Paged list of movements filtered by sender, keyword, location and type.
 */
public interface FragmentMovementListContract {
    interface Model extends IModel {
        /**
         * senderId, longitude and latitude are boxed and so may be null, while pageSize and
         * currentPage are ints and latestTimestamp is a primitive long.
         */
        void loadMovementList(Long senderId, String keyword, Double longitude, Double latitude, LoadMovementTypeEnum type,
                              int pageSize, int currentPage, long latestTimestamp, ResponseCallBack<List<Movement>> callBack);
    }

    interface View extends IView {
        void loadMovementListSuccess(List<Movement> movementList);

        void loadMovementListFailed(int code, String errorMessage);
    }
}
