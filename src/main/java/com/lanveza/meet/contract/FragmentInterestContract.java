/*
 * Declares loading the top three users who attend to the current user for one preference type,
 * with a separate failure callback.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpAttentionMeTop3;

import java.util.List;

public interface FragmentInterestContract {

    interface Model extends IModel{

        void loadAttentionMeTop3(int preferencetype,ResponseCallBack<RpAttentionMeTop3> responseCallBack);
    }

    interface View extends IView{
        /**
         * Receives a List<Attention> together with the preferencetype it was requested for, while
         * the Model delivers an RpAttentionMeTop3, so results for different types stay
         * distinguishable.
         */
        void loadAttentionMeTop3(List<Attention> attentionList,int preferencetype);
        void loadDataFailure(int httpCode,String errorMessage);
    }
}
