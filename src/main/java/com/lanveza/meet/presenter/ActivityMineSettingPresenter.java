/*
 * Backs the settings screen with its server calls: fetching Alipay auth info, logging in with
 * Alipay or WeChat credentials, editing single user-info fields, checking for app updates and
 * unsubscribing the account. All calls except the update check go through this presenter's model
 * and report failures to the view's onApiFailed. The update check uses the HttpModelUtil singleton
 * instead and acts on the current top activity, opening a brand-upgrade screen or an update dialog
 * directly. Each callback's retry reissues its request with the original arguments and the same
 * callback object.
 */
package com.lanveza.meet.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanveza.meet.common.bean.AppVersion;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMineSettingContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMineSettingModel;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.lanveza.meet.ui.activity.BrandUpgradeActivity;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;

public class ActivityMineSettingPresenter extends BasePresenter<ActivityMineSettingModel, ActivityMineSettingContract.View> {
    public ActivityMineSettingPresenter() {
    }

    /**
     * The auth string arrives later through onAuthInfoSuccess; this method only starts the
     * request.
     */
    public void getAlipayAuthInfo() {
        mModel.getAlipayAuthInfo(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String authInfo) {
                if (mRootView != null) {
                    mRootView.onAuthInfoSuccess(authInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                // Reissues only while mModel is set, so a retry after the model is cleared does
                // nothing instead of throwing.
                if (mModel != null) {
                    mModel.getAlipayAuthInfo(this);
                }
            }
        });
    }

    /**
     * Sends the Alipay auth code, open id and user id as given. Success goes to onLoginSuccess,
     * the same view callback used by WeChat login.
     */
    public void loginByAlipay(String authCode, String alipayOpenId, String userId) {
        mModel.loginByAlipay(authCode, alipayOpenId, userId, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginByAlipay(authCode, alipayOpenId, userId, this);
                }
            }
        });
    }

    /**
     * Forwards the WeChat profile fields unchanged and in this order to the model. Because both
     * logins end in onLoginSuccess, the view cannot tell from that callback which provider was
     * used.
     */
    public void loginByWechat(String openid, String nickname, String gender, String province, String country, String headimgurl, String unionid) {
        mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.onLoginSuccess(userInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loginByWechat(openid, nickname, gender, province, country, headimgurl, unionid, this);
                }
            }
        });
    }

    /**
     * Sends one field name and value pair. filedName is read inside the success callback to pick
     * which view method to notify, so it must not be null: a switch on a null String throws
     * NullPointerException.
     */
    public void editUserInfo(final String filedName, String filedValue) {
        mModel.editUserInfo(filedName, filedValue, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // For example, editing autoHelloSwitch calls onEditAutoHelloSuccess with the
                // returned user info. Matching is exact and case-sensitive.
                switch (filedName) {
                    case "smsNotificationSwitch":
                        if (mRootView != null) {
                            mRootView.onEditSmsNotificationSuccess(userInfo);
                        }
                        break;
                    case "autoHelloSwitch":
                        if (mRootView != null) {
                            mRootView.onEditAutoHelloSuccess(userInfo);
                        }
                        break;
                    case "autoHelloContentId":
                        if (mRootView != null) {
                            mRootView.onEditAutoHelloContentSuccess(userInfo);
                        }
                        break;
                    // Any other field name is sent all the same but produces no view callback on
                    // success. Its failures still reach onApiFailed.
                    default:
                        break;
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.editUserInfo(filedName, filedValue, this);
                }
            }
        });
    }

    /**
     * Uses neither mRootView nor mModel. Everything it shows goes to RuntimeData's top activity,
     * so it runs without a view set.
     */
    public void checkUpdate() {
        HttpModelUtil.getInstance().checkUpdate(new ResponseCallBack<AppVersion>() {
            @Override
            public void onSuccess(final AppVersion data) {
                // The brand-upgrade flag wins: when it equals YES's type code, the silent-download
                // flag is never checked. The AppVersion then goes to BrandUpgradeActivity as a
                // Parcelable extra under brandUpgradeInfo.
                if (data.getIsBrandUpgrading() == YesOrNoEnum.YES.getTypeCode()) {
                    Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), BrandUpgradeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("brandUpgradeInfo", data);
                    intent.putExtras(bundle);
                    MeetUtils.startActivity(intent);
                } else {
                    // With silent download on, the file at getFileUrl is downloaded first and the
                    // update dialog appears only once the download finishes. Otherwise the dialog
                    // is shown at once.
                    if (data.getIsSilenceDownload() == YesOrNoEnum.YES.getTypeCode()) {
                        DownloadUtil.getInstance().downloadFile(data.getFileUrl(), new OnFileDownloadCallback() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onFinish(String path) {
                                // Posting to a main-looper Handler builds the dialog on the UI
                                // thread, whichever thread reports completion. The dialog gets the
                                // same AppVersion, not the downloaded path.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {

                            }
                        });
                    } else {
                        DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
                    }
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                // With no view involved, the failure message is shown as a short toast instead of
                // going to onApiFailed.
                ToastUtil.toastShortMessage(failureMessage);
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkUpdate(this);
            }
        });
    }

    /**
     * Success carries a BaseResponse that the view never sees; unsubscribeAccountSuccess takes no
     * arguments.
     */
    public void unSubscribeAccount() {
        mModel.unsubscribeAccount(new ResponseCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (mRootView != null) {
                    mRootView.unsubscribeAccountSuccess();
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                if (mRootView != null) {
                    mRootView.onApiFailed(code, failureMessage);
                }
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                mModel.unsubscribeAccount(this);
            }
        });
    }
}
