package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentChatAttentionByCategoryContract {

    interface Model extends IModel {
        void getAttentionMeList(int page, int preferenceType, ResponseCallBack<List<Attention>> responseCallBack);

        void getMyAttentionList(int page, int preferenceType,ResponseCallBack<List<Attention>> responseCallBack);

        /**
         * Marks one attention record read by id and category, and its String result has no View
         * callback in this contract.
         */
        void readAttention(Long attentionId,int category, ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {
        void loadAttentionSuccess(List<Attention> attentionList);
        void loadAttentionFailed(int httpCode,String errorMessage);
    }
}
