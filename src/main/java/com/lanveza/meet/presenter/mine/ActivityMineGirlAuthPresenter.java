/*
 * Drives the female verification screen through the model. It uploads one portrait image, fetches
 * the certificate status for a type, applies for fast or normal certification, and cancels a
 * certificate by id. Each call passes an anonymous callback that forwards the result to the view
 * only while one is attached. Its retry handler resends the same arguments only when mModel is
 * non-null. All four certificate operations report failure through the single view method
 * operationCertificateFailure, while the upload has its own failure method. The view therefore
 * gets only errCode and errMsg to tell those four apart.
 */
package com.lanveza.meet.presenter.mine;

import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.contract.ActivityMineGirlAuthContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineGrilAuthModel;

import java.io.File;

/**
 * 描述：女生认证
 */
public class ActivityMineGirlAuthPresenter extends BasePresenter<ActivityMineGrilAuthModel, ActivityMineGirlAuthContract.View> {
    /**
     * Takes a single File, not an array. Success yields one URL string for the view.
     */
    public void batchImageConvertUrl(final File files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                if (mRootView != null)
                    mRootView.batchImageConvertSuccess(url);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.batchImageConvertFailure(errCode, errMsg);
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // The null check on mModel lets a retry that comes late do nothing instead of
                // throwing.
                if (mModel != null)
                    mModel.batchImageConvertUrl(files, this);
            }
        });
    }

    /**
     * 获取证书审核状态
     */
    public void myCertificateStatus(final int type) {
        // The type argument is passed straight through and kept for retry. On success the view
        // receives the Certificate the model returns.
        mModel.myCertificateStatus(type, new ResponseCallBack<Certificate>() {
            @Override
            public void onSuccess(Certificate certificate) {
                if (mRootView != null)
                    mRootView.myCertificateStatusSuccess(certificate);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                // Shares its failure callback with the apply and cancel operations.
                if (mRootView != null)
                    mRootView.operationCertificateFailure(errCode, errMsg);
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.myCertificateStatus(type, this);
            }
        });
    }

    /**
     * 申请快速认证
     */
    public void applyForCertFast() {
        // Takes no arguments, so a retry resends an identical request.
        mModel.applyForCertFast(new ResponseCallBack<Certificate>() {
            @Override
            public void onSuccess(Certificate certificate) {
                if (mRootView != null)
                    mRootView.applyForCertFastSuccess(certificate);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                // This failure reaches the view the same way as a status or cancel failure would.
                if (mRootView != null)
                    mRootView.operationCertificateFailure(errCode, errMsg);
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.applyForCertFast(this);
            }
        });
    }

    /**
     * 申请普通认证
     */
    public void applyForCertNormal(final String name, final String mobile, final String portrait) {
        // The name, mobile and portrait strings are captured so that retry resends exactly the
        // same application.
        mModel.applyForCertNormal(name, mobile, portrait, new ResponseCallBack<Certificate>() {
            @Override
            public void onSuccess(Certificate certificate) {
                if (mRootView != null)
                    mRootView.applyForCertNormalSuccess(certificate);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.operationCertificateFailure(errCode, errMsg);
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Skipped when mModel is null; otherwise it reuses this callback.
                if (mModel != null)
                    mModel.applyForCertNormal(name, mobile, portrait, this);
            }
        });
    }

    /**
     * 取消认证
     */
    public void cancelCertificate(final Long certId) {
        // The certId is a boxed Long and goes to the model unchanged. On success the view receives
        // the Certificate the model returns.
        mModel.cancelCertificate(certId, new ResponseCallBack<Certificate>() {
            @Override
            public void onSuccess(Certificate certificate) {
                if (mRootView != null)
                    mRootView.cancelCertificateSuccess(certificate);
            }

            @Override
            public boolean onFailed(int errCode, String errMsg) {
                if (mRootView != null)
                    mRootView.operationCertificateFailure(errCode, errMsg);
                return super.onFailed(errCode, errMsg);
            }

            @Override
            public void retry() {
                // Resends the cancel for the same certId only while the model exists.
                if (mModel != null)
                    mModel.cancelCertificate(certId, this);
            }
        });
    }
}
