/*
 * Wraps two HttpModelUtil calls, one that converts a batch of image files to URLs and one that
 * submits a report. Each call gets an adapter callback that relays results to the caller's
 * callback when that callback is not null.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityReportContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.util.HttpModelUtil;

import java.io.File;

public class ActivityReportModel extends BaseModel implements ActivityReportContract.Model{

    @Override
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> responseCallBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] strings) {
                // The null check lets a caller start the request without listening for its result.
                if(responseCallBack!=null){
                    responseCallBack.onSuccess(strings);
                }
            }

            @Override
            public boolean onFailed(int type, String message) {
                if(responseCallBack!=null){
                    responseCallBack.onFailed(type,message);
                }
                // After relaying, failure handling still goes on to ResponseCallBack's own
                // onFailed, and its return value goes back to HttpModelUtil.
                return super.onFailed(type, message);
            }

            @Override
            public void retry() {
                // retry() resends the same files with this same adapter, so the caller's callback
                // also receives the result of the repeated attempt.
                HttpModelUtil.getInstance().batchImageConvertUrl(files,this);
            }
        });
    }

    /**
     * Uses the same relay pattern for reports; id, content, pic and target are captured so that
     * retry can resend them unchanged.
     */
    @Override
    public void addReport(long id, String content, String pic, ReportTypeEnum target, ResponseCallBack<String> responseCallBack) {
        HttpModelUtil.getInstance().addReport(id, content, pic, target, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if(responseCallBack!=null){
                    responseCallBack.onSuccess(s);
                }
            }

            @Override
            public boolean onFailed(int type, String message) {
                if(responseCallBack!=null){
                    responseCallBack.onFailed(type,message);
                }
                return super.onFailed(type, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addReport(id, content, pic, target, this);
            }
        });
    }
}
