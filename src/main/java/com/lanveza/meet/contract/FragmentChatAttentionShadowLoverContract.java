/*
 * Declares paged loading of the current user's ShadowLover list, delivered as a List<ShadowLover>
 * on success or as an HTTP code with an error message on failure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.ShadowLover;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatAttentionShadowLoverContract {
    interface Model extends IModel {
        void getMyShadowLoverList(int page,ResponseCallBack<List<ShadowLover>> responseCallBack);
    }

    interface View extends IView {
        void loadSuccess(List<ShadowLover> shadowLoverList);
        void loadFailed(int httpCode,String errorMessage);
    }
}
