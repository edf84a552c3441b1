/*
 * Loads published service contents near a position, one page at a time. The Model fetches them by
 * coordinates, page, page size and keyword through a callback, and the View shows the list or an
 * error code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

/**
 * Paged list of skilled services published near the current location.
 */
public interface FragmentNearbyGoldServiceContract {
    interface Model extends IModel {
        /**
         * The coordinates are boxed Doubles and so can be null, unlike the primitive page and page
         * size.
         */
        void loadNearbyGoldService(Double currentLongitude, Double currentLatitude, int currentPage, int pageSize,
                                   String keyword, ResponseCallBack<List<PublishContent>> callBack);
    }

    interface View extends IView {
        void loadGoldServiceListSuccess(List<PublishContent> publishContentList);

        void loadGoldServiceListFailed(int code, String errorMessage);
    }
}
