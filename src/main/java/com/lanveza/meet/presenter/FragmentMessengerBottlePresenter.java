/*
 * Loads one page of private message sessions for the bottle messenger list through the model, and
 * hands the list, or the failure code and message, to the view if one is attached. Retry repeats
 * the request for the same page index with the same callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.PrivateMessageSessionList;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentMessengerBottleContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentMessengerBottleModel;

import java.util.List;

public class FragmentMessengerBottlePresenter
        extends BasePresenter<FragmentMessengerBottleModel, FragmentMessengerBottleContract.View> {

    /**
     * pageIndex is passed through unchanged; the presenter keeps no paging state, so the caller
     * must track which page to request next.
     */
    public void loadData(int pageIndex) {
        mModel.loadData(pageIndex, new ResponseCallBack<List<PrivateMessageSessionList>>() {
            @Override
            public void onSuccess(List<PrivateMessageSessionList> listBottles) {
                if (mRootView != null) {
                    mRootView.loadDataSuccess(listBottles);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadDataFailed(code, errorMessage);
                }

                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadData(pageIndex, this);
                }
            }
        });
    }
}
