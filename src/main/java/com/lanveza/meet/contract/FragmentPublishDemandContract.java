/*
 * Works in two steps: batchImageConvertUrl turns local files into url strings, then addReport
 * sends the demand with a picture string. Each step has its own success hook and its own failure
 * hook, which carries an error code and message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

/**
 * Sending a demand: images are uploaded to urls first, then the demand goes out as a report.
 */
public interface FragmentPublishDemandContract {
    interface Model extends IModel {
        void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> responseCallBack);

        /**
         * reportedId is a primitive long and reportType picks the ReportTypeEnum category. All
         * pictures travel as one string, jsonPic.
         */
        void addReport(long reportedId, String content, String jsonPic, ReportTypeEnum reportType, ResponseCallBack<String> responseCallBack);
    }

    interface View extends IView {
        void batchImageConvertSuccess(String[] urls);

        void batchImageConvertFailure(int errorCode, String errorMessage);

        void addReportSuccess(String message);

        void addReportFailure(int errorCode, String errorMessage);
    }
}
