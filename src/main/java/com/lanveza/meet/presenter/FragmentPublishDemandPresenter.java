/*
 * Backs a publish-demand screen with two model requests: uploading a batch of image files, which
 * returns one String array, and filing a report against a user with text, a picture JSON string
 * and a report type. Each result, or the failure code and message, goes to its own view callback
 * only while a view is attached. The two calls are independent here, so any ordering, such as
 * converting images before building picJson, is left to the caller. Retry resends the captured
 * arguments with the same callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentPublishDemandContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentPublishDemandModel;

import java.io.File;

public class FragmentPublishDemandPresenter extends BasePresenter<FragmentPublishDemandModel
        , FragmentPublishDemandContract.View> {

    /**
     * The files array is captured, so a retry uploads the same files again; the view receives the
     * String array exactly as the model delivers it.
     */
    public void batchImageConvertUrl(File[] files) {
        mModel.batchImageConvertUrl(files,
                new ResponseCallBack<String[]>() {
                    @Override
                    public void onSuccess(String[] response) {
                        if (mRootView != null) {
                            mRootView.batchImageConvertSuccess(response);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String errorMessage) {
                        if (mRootView != null) {
                            mRootView.batchImageConvertFailure(code, errorMessage);
                        }

                        return super.onFailed(code, errorMessage);
                    }

                    @Override
                    public void retry() {
                        mModel.batchImageConvertUrl(files, this);
                    }
                });
    }

    /**
     * userId is a primitive long, so unlike the boxed ids in the other presenters it cannot be
     * null; content, picJson and typeEnum are forwarded unchecked.
     */
    public void addReport(long userId, String content, String picJson, ReportTypeEnum typeEnum) {
        mModel.addReport(userId, content, picJson, typeEnum, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (mRootView != null) {
                    mRootView.addReportSuccess(response);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.addReportFailure(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.addReport(userId, content, picJson, typeEnum, this);
            }
        });
    }
}
