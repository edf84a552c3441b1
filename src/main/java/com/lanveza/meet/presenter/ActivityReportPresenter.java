/*
 * Runs the report screen's two requests: uploading image files to get URLs, and submitting the
 * report itself. addReport takes the images as one JSON string in imgUrlJson, while
 * batchImageConvertUrl yields a String array through batchImageConvertSuccess. The two are linked
 * only through the caller, which receives the array from one and passes a string to the other.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityReportContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityReportModel;

import java.io.File;

public class ActivityReportPresenter extends BasePresenter<ActivityReportModel, ActivityReportContract.View> {

    /**
     * Files a report of the given type against authTargetId; the String reply from the model is
     * handed to the view as is.
     */
    public void addReport(long authTargetId, String reportContent, String imgUrlJson, ReportTypeEnum typeEnum) {

        mModel.addReport(authTargetId, reportContent, imgUrlJson, typeEnum, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (mRootView != null) {
                    mRootView.addReportSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.addReportFailure(result, message);
                }
                return super.onFailed(result, message);
            }

            // Re-submits the same target, content, image JSON and type with this callback.
            @Override
            public void retry() {
                mModel.addReport(authTargetId, reportContent, imgUrlJson, typeEnum, this);
            }
        });
    }

    /**
     * Uploads all given files in a single model call; on success the view receives one String
     * array as the result.
     */
    public void batchImageConvertUrl(File[] fileArray) {
        mModel.batchImageConvertUrl(fileArray, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] result) {
                if (mRootView != null) {
                    mRootView.batchImageConvertSuccess(result);
                }
            }

            @Override
            public boolean onFailed(int result, String message) {
                if (mRootView != null) {
                    mRootView.batchImageConvertFailure(result, message);
                }
                return super.onFailed(result, message);
            }

            @Override
            public void retry() {
                mModel.batchImageConvertUrl(fileArray, this);
            }
        });
    }
}
