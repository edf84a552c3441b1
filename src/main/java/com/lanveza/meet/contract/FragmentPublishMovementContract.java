/*
 * Has the same two-step shape as the demand contract: batchImageConvertUrl turns files into urls,
 * then addMovement submits text, images, video url, address and coordinates. At each step the View
 * gets a message on success or a code and message on failure.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

/**
 * Publishing a movement: images are uploaded to urls first, then the movement is submitted.
 */
public interface FragmentPublishMovementContract {
    interface Model extends IModel {
        void batchImageConvertUrl(File[] imageFiles, ResponseCallBack<String[]> responseCallBack);

        /**
         * Longitude and latitude are Strings here, not Doubles as in the list contracts, and all
         * images go in one string.
         */
        void addMovement(String content, String images, String videoUrl, String address, String longitude, String latitude,
                         ResponseCallBack<String> callBack);
    }

    interface View extends IView {
        void batchImageConvertSuccess(String[] urls);

        void batchImageConvertFailure(int code, String errorMessage);

        void addMovementSuccess(String message);

        void addMovementFailure(int code, String errorMessage);
    }
}
