/*
 * Uploads a batch of image files to obtain URLs and submits reports, both through the shared
 * HttpModelUtil helper. Each method wraps the caller's callback in its own ResponseCallBack. The
 * wrapper forwards success and failure when a callback was given, and sends the same request again
 * with the same wrapper when retry() is called.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.FragmentPublishDemandContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

import java.io.File;

public class FragmentPublishDemandModel extends BaseModel implements FragmentPublishDemandContract.Model {

    @Override
    public void batchImageConvertUrl(final File[] files, final ResponseCallBack<String[]> responseCallBack) {
        // The files array and callback are final so the anonymous wrapper can capture them for
        // retries.
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] result) {
                // A null responseCallBack is allowed, and the result is then dropped instead of
                // being forwarded.
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(result);
                }
            }

            @Override
            public boolean onFailed(final int code, final String message) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(code, message);
                }

                // The caller is notified first, and then the base class's onFailed decides the
                // boolean returned to HttpModelUtil.
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // Passing this reuses the same wrapper, so a retried upload still reports to the
                // original caller with the same files array.
                HttpModelUtil.getInstance().batchImageConvertUrl(files, this);
            }
        });
    }

    @Override
    public void addReport(final long reportedId, final String content, final String jsonPic, final ReportTypeEnum reportType, final ResponseCallBack<String> responseCallBack) {
        // Report submission follows the same wrap-and-forward pattern as the image upload above.
        HttpModelUtil.getInstance().addReport(reportedId, content, jsonPic, reportType, new ResponseCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(result);
                }
            }

            @Override
            public boolean onFailed(final int code, final String message) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(code, message);
                }

                // The forwarded failure does not change the return value, which still comes from
                // the base implementation.
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                // Retry resends the captured reportedId, content, jsonPic and reportType
                // unchanged.
                HttpModelUtil.getInstance().addReport(reportedId, content, jsonPic, reportType, this);
            }
        });
    }
}
