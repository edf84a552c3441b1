/*
 * Loads one page of the picture list and forwards either the list or the failure code and message
 * to the view. The page number is only passed through, so the caller decides which page comes
 * next.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentBeautifulPicContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentBeautifulPicModel;

import java.util.List;

public class FragmentBeautifulPicPresenter extends BasePresenter<FragmentBeautifulPicModel, FragmentBeautifulPicContract.View> {

    public void loadPicList(int page){
        mModel.loadBeautifulPic(page, new ResponseCallBack<List<BeautifulPic>>() {
            @Override
            public void onSuccess(List<BeautifulPic> result) {
                if (mRootView!=null){
                    mRootView.loadPicSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView!=null){
                    mRootView.loadPicFailed(result, message);
                }

                return super.onFailed(result, message);
            }

            // Retry reloads the same captured page with this callback.
            @Override
            public void retry() {
                mModel.loadBeautifulPic(page, this);
            }
        });
    }
}
