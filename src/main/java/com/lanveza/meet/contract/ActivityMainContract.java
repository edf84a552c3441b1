/*
 * Empty Model and View for the main screen, adding nothing beyond IModel and IView.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;

public interface ActivityMainContract
{
    interface Model extends IModel{

    }

    interface View extends IView{

    }
}
