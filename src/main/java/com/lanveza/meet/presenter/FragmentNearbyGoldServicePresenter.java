/*
 * Requests a page of nearby gold service publications from the model for a location, and passes
 * the list, or the failure code and message, to the view when one is attached. Retry resends the
 * same query with the same callback, and only while mModel is non-null.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentNearbyGoldServiceContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentNearbyGoldServiceModel;

import java.util.List;

public class FragmentNearbyGoldServicePresenter
        extends BasePresenter<FragmentNearbyGoldServiceModel, FragmentNearbyGoldServiceContract.View> {

    /**
     * canVoice and hasServicerUserIds are forwarded exactly as given; the presenter neither parses
     * nor checks them.
     */
    public void loadNearbyGoldServiceList(Double lat, Double lng, int canVoice, int pageIndex, String hasServicerUserIds) {
        mModel.loadNearbyGoldService(lat, lng, canVoice, pageIndex, hasServicerUserIds, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> publishContents) {
                if (mRootView != null) {
                    mRootView.loadGoldServiceListSuccess(publishContents);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadGoldServiceListFailed(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadNearbyGoldService(lat, lng, canVoice, pageIndex, hasServicerUserIds, this);
                }
            }
        });
    }
}
