/*
 * Declares two paged nearby searches around the user's longitude and latitude, one for interest
 * posts and one for skill offers. Both deliver a List<PublishContent> to the same success
 * callback.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentInterestItemContract {

    interface Model extends IModel {

        /**
         * page is a boxed Long here, unlike the int pages elsewhere. The two searches differ only
         * in their last filter: an int attentionType for interests and a String gender for skills.
         */
        void loadNearbyInterest(Double userLongitude, Double userLatitude,
                                Long page, int cityAdcode,
                                Double leastPrice, int cityId,
                                int preferenceType, int attentionType,
                                ResponseCallBack<List<PublishContent>> responseCallBack);

        void loadNearbySkilled(Double userLongitude, Double userLatitude,
                               Long page, int cityAdcode,
                               Double leastPrice, int cityId,
                               int preferenceType, String gender,
                               ResponseCallBack<List<PublishContent>> responseCallBack);

    }

    interface View extends IView {

        void loadDataSuccess(List<PublishContent> publishContentList);

        void loadDataFailure(int httpCode, String errorMessage);
    }
}
