/*
 * Requests one page of nearby users for a latitude and longitude, passes a user-ID string through
 * to the model, and forwards the user list or the error to the view.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentShadowLoverContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentShadowLoverModel;

import java.util.List;

public class FragmentShadowLoverPresenter extends BasePresenter<FragmentShadowLoverModel, FragmentShadowLoverContract.View> {

    /**
     * lat and lng are boxed Doubles forwarded unchanged; this method does no null check on them.
     */
    public void loadNearbyUserList(Double lat, Double lng, int pageIndex, String hasServicerUserIds) {
        mModel.loadNearbyUser(lat, lng, pageIndex, hasServicerUserIds, new ResponseCallBack<List<UserInfoOpen>>() {
            @Override
            public void onSuccess(List<UserInfoOpen> data) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int errorCode, String errorMsg) {
                if (mRootView != null) {
                    mRootView.loadUserListFailed(errorCode, errorMsg);
                }
                return super.onFailed(errorCode, errorMsg);
            }

            @Override
            public void retry() {
                // Unlike the other handlers, retry has no null guard; it resends with the same
                // captured coordinates, page and ID string, using this callback.
                mModel.loadNearbyUser(lat, lng, pageIndex, hasServicerUserIds, this);
            }
        });
    }
}
