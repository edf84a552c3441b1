/*
 * Declares empty Model and View interfaces for the image preview screen, adding nothing to IModel
 * and IView.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;

public interface ActivityPrivateMessageImagePreviewContract {
    interface Model extends IModel {

    }

    interface View extends IView {
    }
}
