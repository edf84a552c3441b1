/*
 * Declares paged loading of BeautifulPic items, where the View gets either the page's
 * List<BeautifulPic> or a code with a message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.BeautifulPic;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentBeautifulPicContract {
    interface Model extends IModel {
        void loadBeautifulPic(int page,ResponseCallBack<List<BeautifulPic>> responseCallBack);
    }

    interface View extends IView {
        void loadPicSuccess(List<BeautifulPic> beautifulPicList);
        void loadPicFailed(int code, String message);
    }
}
