/*
 * Model and View for certification. The Model applies either normally, with ID card, name and
 * phone id, or in a fast mode with no arguments. It also queries status by type, cancels by id,
 * and uploads one file to get one URL. The certificate calls all return a Certificate. The View
 * has a success method for each call but one shared failure method for them, so a failure alone
 * does not show which call failed.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityMineGirlAuthContract {

  interface Model extends IModel {


    void applyForCertNormal(String idCard, String idName,
                            String phoneId, ResponseCallBack<Certificate> callBack);

    void applyForCertFast(ResponseCallBack<Certificate> callBack);


    void myCertificateStatus(int type, ResponseCallBack<Certificate> callBack);

    void cancelCertificate(Long id, ResponseCallBack<Certificate> callBack);


    void batchImageConvertUrl(final File file, ResponseCallBack<String> callBack);


  }

  interface View extends IView {

    void applyForCertNormalSuccess(Certificate certificate);

    void applyForCertFastSuccess(Certificate certificate);


    void myCertificateStatusSuccess(Certificate certificate);


    void cancelCertificateSuccess(Certificate certificate);


    void operationCertificateFailure(int code, String msg);



    void batchImageConvertSuccess(String url);

    void batchImageConvertFailure(int code, String msg);


  }
}
