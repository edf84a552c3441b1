/*
 * Backs the identity-certification screen: it uploads one photo to get its URL, and it queries,
 * requests or cancels a certificate on the server. The upload goes through HttpModelUtil with a
 * forwarding callback whose retry resends the same file. The four certificate calls share one
 * shape. Each request runs on an RxJava IO thread and reports on the Android main thread. A
 * response code of 0 delivers the Certificate from the response data, any other code passes that
 * code and the server message to onFailed, and a stream error reports -1 with a localized generic
 * message. Every callback use is guarded, so a null callback simply drops the result.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Certificate;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityMineGirlAuthContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpCertificateInfo;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ActivityMineGrilAuthModel extends BaseModel implements ActivityMineGirlAuthContract.Model {

    /**
     * Despite the batch name, this uploads a single file through imageConvertUrl and returns one
     * URL string. The caller's callback is optional.
     */
    @Override
    public void batchImageConvertUrl(final File file, final ResponseCallBack<String> responseCallBack) {
        HttpModelUtil.getInstance().imageConvertUrl(file, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (responseCallBack != null) {
                    responseCallBack.onSuccess(s);
                }
            }

            @Override
            public boolean onFailed(int statusCode, String errorMsg) {
                if (responseCallBack != null) {
                    responseCallBack.onFailed(statusCode, errorMsg);
                }
                // After forwarding, the result of the base class's onFailed is returned unchanged,
                // keeping its default handling.
                return super.onFailed(statusCode, errorMsg);
            }

            @Override
            public void retry() {
                // Resending with this wrapper as the callback keeps the original file and the
                // caller's callback for every further attempt.
                HttpModelUtil.getInstance().imageConvertUrl(file, this);
            }
        });
    }

    /**
     * Looks up a certificate's status by id, which is passed unchanged to the server.
     */
    @Override
    public void myCertificateStatus(int id, ResponseCallBack<Certificate> responseCallBack) {
        RetrofitManager.getInstance().getServer().myCertificateStatus(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCertificateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCertificateInfo rpCertificateInfo) {
                        // Example: code 0 hands getData().getCertificateInfo() to onSuccess, while
                        // a code such as 5 calls onFailed(5, msg) with the server's message.
                        if (rpCertificateInfo.getCode() == 0) {
                            if (responseCallBack != null) {
                                responseCallBack.onSuccess(rpCertificateInfo.getData().getCertificateInfo());
                            }
                        } else {
                            if (responseCallBack != null) {
                                responseCallBack.onFailed(rpCertificateInfo.getCode(), rpCertificateInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (responseCallBack != null) {
                            // The throwable itself is not forwarded. The caller gets status -1 and
                            // the shared api_error_msg string, looked up through the context held
                            // by RuntimeData.
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests the quick certification path, which sends no parameters. On success, the resulting
     * Certificate is returned the same way as in the status lookup.
     */
    @Override
    public void applyForCertFast(final ResponseCallBack<Certificate> responseCallBack) {
        RetrofitManager.getInstance().getServer().applyForCertFast()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCertificateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCertificateInfo rpCertificateInfo) {
                        if (rpCertificateInfo.getCode() == 0) {
                            if (responseCallBack != null) {
                                responseCallBack.onSuccess(rpCertificateInfo.getData().getCertificateInfo());
                            }
                        } else {
                            if (responseCallBack != null) {
                                responseCallBack.onFailed(rpCertificateInfo.getCode(), rpCertificateInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (responseCallBack != null) {
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * name, idNumber and imgUrl are sent unchanged. imgUrl is a plain string, so any image must
     * already have a URL, such as the one batchImageConvertUrl returns.
     */
    @Override
    public void applyForCertNormal(final String name,final String idNumber,final String imgUrl, final ResponseCallBack<Certificate> responseCallBack) {
        RetrofitManager.getInstance().getServer().applyForCertNormal(name, idNumber, imgUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCertificateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCertificateInfo rpCertificateInfo) {
                        if (rpCertificateInfo.getCode() == 0) {
                            if (responseCallBack != null) {
                                responseCallBack.onSuccess(rpCertificateInfo.getData().getCertificateInfo());
                            }
                        } else {
                            if (responseCallBack != null) {
                                responseCallBack.onFailed(rpCertificateInfo.getCode(), rpCertificateInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (responseCallBack != null) {
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * certificateId is a boxed Long passed unchanged to the server. A successful cancel still
     * delivers a Certificate taken from the response data.
     */
    @Override
    public void cancelCertificate(Long certificateId, final ResponseCallBack<Certificate> responseCallBack) {
        RetrofitManager.getInstance().getServer().cancelCertificate(certificateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCertificateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCertificateInfo rpCertificateInfo) {
                        // This uses the same code-0 test as the other certificate calls, so cancel
                        // routes success and failure the same way they do.
                        if (rpCertificateInfo.getCode() == 0) {
                            if (responseCallBack != null) {
                                responseCallBack.onSuccess(rpCertificateInfo.getData().getCertificateInfo());
                            }
                        } else {
                            if (responseCallBack != null) {
                                responseCallBack.onFailed(rpCertificateInfo.getCode(), rpCertificateInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (responseCallBack != null) {
                            responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
