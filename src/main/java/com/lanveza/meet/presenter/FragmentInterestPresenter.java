/*
 * Requests an attention summary from the model, filtered by onlyVisit, and splits the response's
 * data into its attention list and unread count for the view.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentInterestContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentInterestModel;
import com.lanveza.meet.net.http.responsebean.RpAttentionMeTop3;

public class FragmentInterestPresenter extends BasePresenter<FragmentInterestModel, FragmentInterestContract.View> {
    public void loadAttentionMeTop3(int onlyVisit) {
        mModel.loadAttentionMeTop3(onlyVisit, new ResponseCallBack<RpAttentionMeTop3>() {
            @Override
            public void onSuccess(RpAttentionMeTop3 rpAttentionMeTop3) {
                if (mRootView != null) {
                    // Both values are read from the same getData() result, so the view receives
                    // them as separate arguments rather than the response object.
                    mRootView.loadAttentionMeTop3(rpAttentionMeTop3.getData().getAttentionList(), rpAttentionMeTop3.getData().getUnReadCount());
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, messageInfo);
                }
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // Retry repeats the request with the same onlyVisit flag and this callback,
                    // unless the model is null.
                    mModel.loadAttentionMeTop3(onlyVisit, this);
                }
            }
        });
    }
}
