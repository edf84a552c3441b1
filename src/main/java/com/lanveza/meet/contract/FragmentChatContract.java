/*
 * Declares empty Model and View interfaces for the chat fragment, with no requests or callbacks.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;

public interface FragmentChatContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }
}
