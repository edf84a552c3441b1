/*
 * Declares two report requests: converting local image files into URL strings, and filing a report
 * against a target user with a description, an image URL and a ReportTypeEnum. Each request has
 * its own success and failure callbacks.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityReportContract {
    interface Model extends IModel {

        void addReport(long targetUserId,String reportContentDesc,String imageUrl,ReportTypeEnum reportTypeEnum,ResponseCallBack<String> responseCallBack);

        /**
         * Turns a File array into a String array, while addReport takes a single imageUrl String,
         * so the array cannot be passed to it as-is.
         */
        void batchImageConvertUrl(File[] temporaryFileList,ResponseCallBack<String[]> responseCallBack);
    }

    interface View extends IView {

        void addReportSuccess(String message);

        void addReportFailure(int httpCode,String errorMessage);

        void batchImageConvertSuccess(String[] strings);

        void batchImageConvertFailure(int httpCode,String errorMessage);
    }
}
