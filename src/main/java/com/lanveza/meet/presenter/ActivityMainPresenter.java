package com.lanveza.meet.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanveza.meet.common.bean.AppVersion;
import com.lanveza.meet.common.bean.UnreadMessageCount;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.AttentionCategoryEnum;
import com.lanveza.meet.common.enums.YesOrNoEnum;
import com.lanveza.meet.common.event.AttentionUnreadUpdateEvent;
import com.lanveza.meet.common.event.PrivateMessageUnreadUpdateEvent;
import com.lanveza.meet.common.event.SignUpEvent;
import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.ActivityMainContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.ActivityMainModel;
import com.lanveza.meet.net.http.responsebean.RpNotificationList;
import com.lanveza.meet.net.util.DownloadUtil;
import com.lanveza.meet.net.util.OnFileDownloadCallback;
import com.lanveza.meet.sdk.lbs.LocationInfo;
import com.lanveza.meet.ui.activity.BrandUpgradeActivity;
import com.lanveza.meet.util.DialogUtil;
import com.lanveza.meet.util.HttpModelUtil;

/**
 * Presenter for the main screen: update checks, location upload, notification and unread-count
 * polling that fan out over RxBus.
 */
public class ActivityMainPresenter extends BasePresenter<ActivityMainModel, ActivityMainContract.View> {

    public ActivityMainPresenter() {
    }

    /**
     * Brand upgrade takes priority: when it is flagged, the upgrade screen opens and neither the
     * silent download nor the update dialog is considered.
     */
    public void checkUpdate() {
        HttpModelUtil.getInstance().checkUpdate(new ResponseCallBack<AppVersion>() {
            @Override
            public void onSuccess(final AppVersion data) {
                if (data.getIsBrandUpgrading() == YesOrNoEnum.YES.getTypeCode()) {
                    // The intent is built from the current top activity rather than the view, so
                    // it opens over whatever screen is showing.
                    Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(), BrandUpgradeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("brandUpgradeInfo", data);
                    intent.putExtras(bundle);
                    MeetUtils.startActivity(intent);
                } else {
                    // With silent download the dialog waits until the file is fully downloaded;
                    // otherwise it is shown at once.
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
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.createUpdateDialog(RuntimeData.getInstance().getTopActivity(), data);
                                    }
                                });
                            }

                            // A failed silent download shows nothing, so the user gets no update
                            // prompt in that case.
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
                // Failures are only passed to the base handling; nothing is shown to the user
                // here, unlike the settings screen's update check.
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkUpdate(this);
            }
        });
    }

    /**
     * Fire-and-forget upload with no callback, so the caller never learns whether it succeeded.
     */
    public void uploadLocation(LocationInfo locationInfo) {
        HttpModelUtil.getInstance().locationUpload(locationInfo.getLatitude(), locationInfo.getLongitude(),
                locationInfo.getAddress(), locationInfo.getCountry(), locationInfo.getProvince(),
                locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                locationInfo.getStreetNum(), locationInfo.getCityCode(), locationInfo.getAdCode());
    }

    public void shareAddFreeChatCount() {
        HttpModelUtil.getInstance().shareAddFreeChatCount(new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The server's returned string is shown directly as the toast text on success.
                ToastUtil.toastShortMessage(data);
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                ToastUtil.toastShortMessage(failureMessage);
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().shareAddFreeChatCount(this);
            }
        });
    }

    public void loadMyNotificationList() {
        HttpModelUtil.getInstance().loadNofiticationList(new ResponseCallBack<RpNotificationList>() {
            @Override
            public void onSuccess(RpNotificationList data) {
                // Only a pending sign-up awaiting confirmation is forwarded; the rest of the
                // notification list is ignored here.
                if (data.getData().getWaitConfirmSignUp() != null) {
                    RxBus.get().send(SignUpEvent.builder().signUp(data.getData().getWaitConfirmSignUp()).build());
                }
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().loadNofiticationList(this);
            }
        });
    }

    public void getUnreadMessageCount() {
        HttpModelUtil.getInstance().getUnreadMessageCount(new ResponseCallBack<UnreadMessageCount>() {
            @Override
            public void onSuccess(UnreadMessageCount unreadMessageCount) {
                // Each count is unboxed with intValue, so a null count from the server would throw
                // here; three separate events are sent, two for the attention tabs and one for
                // private messages.
                RxBus.get().send(AttentionUnreadUpdateEvent.builder().category(AttentionCategoryEnum.LIKE_ME).unreadCount(unreadMessageCount.getUnreadCountLikeMe().intValue()).build());
                RxBus.get().send(AttentionUnreadUpdateEvent.builder().category(AttentionCategoryEnum.LOOK_ME).unreadCount(unreadMessageCount.getUnreadCountLookMe().intValue()).build());

                RxBus.get().send(PrivateMessageUnreadUpdateEvent.builder().unreadCount(unreadMessageCount.getUnreadCountPrivateMessage().intValue()).build());
            }

            @Override
            public boolean onFailed(int code, String failureMessage) {
                return super.onFailed(code, failureMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getUnreadMessageCount(this);
            }
        });
    }
}
