/*
 * Publishes a movement. Images can first be uploaded in a batch through the model, which yields a
 * String array for the view, and the movement itself is submitted with title, content, topic, pic,
 * video and fixSendTime strings. Both calls report success, or the failure code and message, to
 * their own view callbacks when a view is attached, and neither keeps state in the presenter. This
 * class does not chain the upload into the submission; the caller supplies pic itself.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.FragmentPublishMovementContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentPublishMovementModel;

import java.io.File;

public class FragmentPublishMovementPresenter extends BasePresenter<FragmentPublishMovementModel
        , FragmentPublishMovementContract.View> {

    /**
     * A retry uploads the same captured files array again; success and failure each have a
     * dedicated view callback.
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
     * All six fields are strings forwarded unchanged to the model; the presenter does no
     * validation, so empty or null values reach the request as given.
     */
    public void addMovement(String title, String content, String topic, String pic,
                            String video, String fixSendTime) {
        mModel.addMovement(title, content, topic, pic, video, fixSendTime, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if (mRootView != null) {
                    mRootView.addMovementSuccess(response);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.addMovementFailure(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                // Retry resubmits the same six values, so a retried publish sends identical
                // content.
                mModel.addMovement(title, content, topic, pic, video, fixSendTime, this);
            }
        });
    }

}
