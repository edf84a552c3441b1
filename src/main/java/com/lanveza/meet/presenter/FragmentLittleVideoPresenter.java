/*
 * Fetches one page of short videos through the model and gives the view the list of video entries,
 * or the failure code and message.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentLittleVideoContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentLittleVideoModel;

import java.util.List;

public class FragmentLittleVideoPresenter extends BasePresenter<FragmentLittleVideoModel, FragmentLittleVideoContract.View> {
    public void loadVideoList(int pageIndex) {
        // The callback receives only the nested VideoListBean list, not the outer
        // AliyunVideoListBean.
        mModel.loadVideoList(pageIndex, new ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>>() {
            @Override
            public void onSuccess(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeans) {
                // The view is checked for null here, as in the other presenters. A response
                // that arrives after the view is detached is ignored.
                if (mRootView != null) {
                    mRootView.loadVideoListSuccess(videoListBeans);
                }
            }

            @Override
            public boolean onFailed(int code, String messageInfo) {
                if (mRootView != null) {
                    mRootView.loadVideoListFailed(code, messageInfo);
                }
                // Returns the base callback's result unchanged after notifying the view.
                return super.onFailed(code, messageInfo);
            }

            @Override
            public void retry() {
                // Repeats the request for the captured pageIndex, for example page 4 again, with
                // this same callback.
                mModel.loadVideoList(pageIndex, this);
            }
        });
    }
}
