/*
 * Loads one page of the user's shadow-lover list and passes the list, or the failure code and
 * message, to the view's loadSuccess and loadFailed hooks. The page index is passed through
 * unchanged, and retry re-requests that same page with the same callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentChatAttentionShadowLoverContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentChatAttentionShadowLoverModel;

import java.util.List;

public class FragmentChatAttentionShadowLoverPresenter extends BasePresenter<FragmentChatAttentionShadowLoverModel, FragmentChatAttentionShadowLoverContract.View> {

    public void loadMyShadowLoverList(int pageIndex){
        mModel.getMyShadowLoverList(pageIndex, new ResponseCallBack<List<ShadowLover>>() {
            @Override
            public void onSuccess(List<ShadowLover> result) {
                if (mRootView!=null){
                    mRootView.loadSuccess(result);
                }
            }

            // The view is told first; the boolean returned comes from the base ResponseCallBack.
            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView!=null){
                    mRootView.loadFailed(result,message);
                }

                return super.onFailed(result, message);
            }

            // Skipped when mModel is null, so a retry after the model is gone does nothing.
            @Override
            public void retry() {
                if (mModel!=null){
                    mModel.getMyShadowLoverList(pageIndex,this);
                }
            }
        });
    }
}
