/*
 * Declares paged loading of short videos, where the View receives a list of
 * AliyunVideoListBean.VideoDataBean.VideoListBean entries or an HTTP code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.AliyunVideoListBean;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentLittleVideoContract {
    interface Model extends IModel {

        void loadVideoList(int page,ResponseCallBack<List<AliyunVideoListBean.VideoDataBean.VideoListBean>> responseCallBack);
    }

    interface View extends IView {
        void loadVideoListSuccess(List<AliyunVideoListBean.VideoDataBean.VideoListBean> videoListBeanList);

        void loadVideoListFailed(int httpCode, String errorMessage);

    }
}
