/*
 * Fetches a page of movements through the model, filtered by user, show flag, location and load
 * type, and passes the resulting list or the failure to the view when one is attached. All eight
 * request arguments are captured by the callback, so retry resends the identical query, guarded by
 * a null check on mModel.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.Movement;
import com.lanveza.meet.common.enums.LoadMovementTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentMovementListContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentMovementListModel;

import java.util.List;

public class FragmentMovementListPresenter
        extends BasePresenter<FragmentMovementListModel, FragmentMovementListContract.View> {

    /**
     * Every parameter is forwarded to the model untouched; lat and lng are boxed Doubles, so null
     * values reach the model as null and are not defaulted here.
     */
    public void loadMovementList(Long userId, String hasShow,
                                 Double lat, Double lng,
                                 LoadMovementTypeEnum type,
                                 int pageIndex, int action, long lastFreshTime) {
        mModel.loadMovementList(userId, hasShow, lat, lng, type, pageIndex, action,
                lastFreshTime, new ResponseCallBack<List<Movement>>() {
            @Override
            public void onSuccess(List<Movement> response) {
                if (mRootView != null) {
                    mRootView.loadMovementListSuccess(response);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadMovementListFailed(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMovementList(userId,
                            hasShow,
                            lat,
                            lng,
                            type,
                            pageIndex,
                            action,
                            lastFreshTime,
                            this);
                }
            }
        });
    }
}
