/*
 * Wraps the backend endpoints exposed by RetrofitManager's server interface. Each method starts
 * its request on an RxJava IO thread, receives the result on the Android main thread, and turns it
 * into ResponseCallBack calls. A response with code 0 counts as success, and the method hands
 * onSuccess a chosen field of its data, the server message or the whole response. Any other code
 * goes to onFailed with the server's code and message, and a transport error goes to onFailed with
 * -1 and an error text. A few methods also change shared app state: notice and system-alert
 * loading store events in RuntimeData and post them on RxBus, system config posts a change event,
 * and account loading stores the bound-user list. Callers reach everything through the getInstance
 * singleton, and requests need no particular order because the object keeps no per-request state.
 */
package com.lanveza.meet.util;

import android.util.Log;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.AppVersion;
import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.CustomizePublishContent;
import com.lanveza.meet.common.bean.IncomeTips;
import com.lanveza.meet.common.bean.InviteRecord;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.bean.NearbyUserInfo;
import com.lanveza.meet.common.bean.OneKeyHelloData;
import com.lanveza.meet.common.bean.PayResponse;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.SystemConfigClient;
import com.lanveza.meet.common.bean.UnreadMessageCount;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GroupHelloTypeEnum;
import com.lanveza.meet.common.enums.NoticeTypeEnum;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.enums.ReportTypeEnum;
import com.lanveza.meet.common.enums.SMSTypeEnum;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.event.SystemConfigChangeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.MimeTypeUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.ProgressRequestBody;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpAccountManager;
import com.lanveza.meet.net.http.responsebean.RpAlipayAuthInfo;
import com.lanveza.meet.net.http.responsebean.RpAlipayResponse;
import com.lanveza.meet.net.http.responsebean.RpAppointmentInfo;
import com.lanveza.meet.net.http.responsebean.RpAttentionStatus;
import com.lanveza.meet.net.http.responsebean.RpChatSkillList;
import com.lanveza.meet.net.http.responsebean.RpCheckChatLimit;
import com.lanveza.meet.net.http.responsebean.RpCheckUpdate;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceChatSessionInfo;
import com.lanveza.meet.net.http.responsebean.RpCustomizePublishContent;
import com.lanveza.meet.net.http.responsebean.RpFileConvertUrl;
import com.lanveza.meet.net.http.responsebean.RpGroupHelloNormal;
import com.lanveza.meet.net.http.responsebean.RpImageConvertUrls;
import com.lanveza.meet.net.http.responsebean.RpInviteRecord;
import com.lanveza.meet.net.http.responsebean.RpLoveValue;
import com.lanveza.meet.net.http.responsebean.RpNearbyUserInfo;
import com.lanveza.meet.net.http.responsebean.RpNoticeList;
import com.lanveza.meet.net.http.responsebean.RpNotificationList;
import com.lanveza.meet.net.http.responsebean.RpOneKeyHelloData;
import com.lanveza.meet.net.http.responsebean.RpOnlineMatch;
import com.lanveza.meet.net.http.responsebean.RpOpenUserInfo;
import com.lanveza.meet.net.http.responsebean.RpOperateBlackList;
import com.lanveza.meet.net.http.responsebean.RpPublishContent;
import com.lanveza.meet.net.http.responsebean.RpRedbagInfo;
import com.lanveza.meet.net.http.responsebean.RpServiceBuyHistory;
import com.lanveza.meet.net.http.responsebean.RpSignUp;
import com.lanveza.meet.net.http.responsebean.RpSignUpCheck;
import com.lanveza.meet.net.http.responsebean.RpSignUpList;
import com.lanveza.meet.net.http.responsebean.RpSystemAlert;
import com.lanveza.meet.net.http.responsebean.RpSystemConfig;
import com.lanveza.meet.net.http.responsebean.RpUnreadMessageCount;
import com.lanveza.meet.net.http.responsebean.RpUserContactInfo;
import com.lanveza.meet.net.http.responsebean.RpUserInfo;
import com.lanveza.meet.net.http.responsebean.RpUserList;
import com.lanveza.meet.net.http.responsebean.RpWechatPayResponse;
import com.lanveza.meet.ui.activity.NoticeActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Its only instance field is TAG, so one shared object can serve every screen. Each call builds
 * its own Observer, and nothing from one request is visible to another.
 */
public class HttpModelUtil {

    /**
     * volatile is required by the double-checked locking in getInstance. Without it, a thread
     * could see a non-null reference before the constructor's writes became visible to it.
     */
    private static volatile HttpModelUtil INSTANCE;

    /**
     * A per-instance log tag. It is read only by the debug log in getMyCustomizePublishContent.
     */
    private String TAG = HttpModelUtil.class.getSimpleName();

    /**
     * Lazily creates the singleton with double-checked locking. The outer null test skips the lock
     * on every call after the first. The inner test, made while holding the class lock, stops two
     * threads that both saw null from each building an instance.
     */
    public static HttpModelUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpModelUtil.class) {
                // Re-checked under the lock because another thread may have created the instance
                // between the outer test and acquiring the monitor.
                if (INSTANCE == null) {
                    INSTANCE = new HttpModelUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sends a request to create a red packet for userId and delivers the nested redbag info object
     * rather than the whole response. redbagTypeEnum is dereferenced for its code before the
     * request is built, so it must be non-null. callBack may be null: each branch tests it, which
     * makes the method usable as fire-and-forget.
     */
    public void sendRedbag(Long userId, int count, String remark, RedbagTypeEnum redbagTypeEnum, ResponseCallBack<Redbag> callBack) {
        // subscribeOn moves the blocking network call off the caller's thread onto the shared IO
        // pool. observeOn delivers onNext and onError on the main thread, so callbacks may touch
        // views. The same two-step chain is used by each request in this class.
        RetrofitManager.getInstance().getServer().sendRedbag(userId, count, remark, redbagTypeEnum.getCode())
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpRedbagInfo>() {
                    // The Disposable is dropped, so nothing in this class can cancel the request.
                    // Callbacks still fire after the calling screen is gone, and callers must
                    // tolerate that.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpRedbagInfo rpRedbagInfo) {
                        // The server signals success with code 0 in the body. A non-zero code
                        // arrives through onNext, not onError, because the HTTP exchange itself
                        // succeeded.
                        if (rpRedbagInfo.getCode() == 0) {
                            if (callBack != null) {
                                // On code 0 the data wrapper is assumed present and is
                                // dereferenced without a null test.
                                callBack.onSuccess(rpRedbagInfo.getData().getRedbagInfo());
                            }
                        } else {
                            if (callBack != null) {
                                // Server-side failures keep the server's own code and message, so
                                // the caller can tell them apart and show the message as given.
                                callBack.onFailed(rpRedbagInfo.getCode(), rpRedbagInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            // Failures that produced no parsable response, such as network errors
                            // or conversion errors, are reported with code -1 and the generic text
                            // from the api_error_msg string resource. That text is read through
                            // the application context held by RuntimeData.
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests an appointment between userId and customerServiceId at the given position and
     * returns the appointment info from the data. Longitude is passed before latitude, in the same
     * order as this method's parameters. The boxed Double values are forwarded unchanged.
     */
    public void requestAppointment(Long userId, Long customerServiceId, Double longitude, Double latitude, ResponseCallBack<Appointment> callBack) {
        RetrofitManager.getInstance().getServer().requestAppointment(userId, customerServiceId, longitude, latitude)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpAppointmentInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAppointmentInfo rpAppointmentInfo) {
                        if (rpAppointmentInfo.getCode() == 0) {
                            if (callBack != null) {
                                // The result is unwrapped two levels, from response to data to
                                // appointment info, so the caller never sees the response
                                // envelope.
                                callBack.onSuccess(rpAppointmentInfo.getData().getAppointmentInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpAppointmentInfo.getCode(), rpAppointmentInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server to send an SMS online notification for customerServiceId. BaseResponse
     * carries no typed payload used here, so success hands the caller the server's msg text
     * instead of data.
     */
    public void sendSMSNotifyOnline(Long customerServiceId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().smsNotifyOnline(customerServiceId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Adds the user with this id to the blacklist. The typed RpOperateBlackList response is
     * received, but only its code and msg are used. Success passes the msg string.
     */
    public void addBlackList(Long id, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().addBlackList(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpOperateBlackList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpOperateBlackList rpOperateBlackList) {
                        if (rpOperateBlackList.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpOperateBlackList.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpOperateBlackList.getCode(), rpOperateBlackList.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads one image and returns the URL the server assigns. The part is always labelled
     * image/jpg, whatever the file's real format. OkHttp reads the file when the body is written
     * on the IO thread, so the file must still exist and be readable until the upload finishes.
     */
    public void imageConvertUrl(File file, ResponseCallBack<String> callBack) {
        // RequestBody.create with a File streams the file contents at send time instead of loading
        // them into memory now.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The server expects the file under the multipart field name uploadFile. The local file
        // name is sent as the part's filename.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        RetrofitManager.getInstance().getServer().imageConvertUrl(body)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpFileConvertUrl rpFileConvertUrl) {
                        if (rpFileConvertUrl.getCode() == 0) {
                            if (callBack != null) {
                                // The URL comes from data.fileUrl. The audio and video uploads use
                                // the same RpFileConvertUrl shape.
                                callBack.onSuccess(rpFileConvertUrl.getData().getFileUrl());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpFileConvertUrl.getCode(), rpFileConvertUrl.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads an audio file and returns its server URL. Unlike imageConvertUrl, the content type
     * comes from MimeTypeUtil based on the file's absolute path, so the declared type follows the
     * file extension.
     */
    public void audioConvertUrl(File file, ResponseCallBack<String> callBack) {
        // The MIME string is parsed by OkHttp's MediaType.parse before the body is created. The
        // file is read later, when the request is sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse(MimeTypeUtil.getMimeType(file.getAbsolutePath())), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        RetrofitManager.getInstance().getServer().audioConvertUrl(body)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpFileConvertUrl rpFileConvertUrl) {
                        if (rpFileConvertUrl.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpFileConvertUrl.getData().getFileUrl());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpFileConvertUrl.getCode(), rpFileConvertUrl.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads a video and returns its server URL. uploadCallbacks receives progress through
     * ProgressRequestBody while the body is written. observeOn governs only the Observer events
     * below, not the thread those progress calls are made on.
     */
    public void videoConvertUrl(File file, ProgressRequestBody.UploadCallbacks uploadCallbacks, ResponseCallBack<String> callBack) {
        // ProgressRequestBody takes the file, the MIME type derived from its path, and the
        // progress listener. It stands in for the plain RequestBody used by the other uploads.
        ProgressRequestBody requestFile = new ProgressRequestBody(file, MimeTypeUtil.getMimeType(file.getAbsolutePath()), uploadCallbacks);
        // Uses the same uploadFile field name as the single image and audio uploads.
        MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file.getName(), requestFile);
        RetrofitManager.getInstance().getServer().videoConvertUrl(body)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpFileConvertUrl>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpFileConvertUrl rpFileConvertUrl) {
                        if (rpFileConvertUrl.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpFileConvertUrl.getData().getFileUrl());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpFileConvertUrl.getCode(), rpFileConvertUrl.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads several images in one multipart request and returns their URLs as an array built by
     * the server. Every file goes under the repeated field name uploadFiles with type image/jpg.
     * For example, three files produce three parts named uploadFiles, with the original file names
     * as their filenames. An empty array sends a request with no parts.
     */
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts are added in array order, so files[0] is the first part in the request body.
        for (File file : files) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFiles", file.getName(), requestFile);
            parts.add(body);
        }
        RetrofitManager.getInstance().getServer().batchImageConvertUrl(parts)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpImageConvertUrls>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpImageConvertUrls rpImageConvertUrls) {
                        if (rpImageConvertUrls.getCode() == 0) {
                            if (callBack != null) {
                                // The URL array is passed as received. Any match between URL order
                                // and file order depends on the server.
                                callBack.onSuccess(rpImageConvertUrls.getData().getFileUrls());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpImageConvertUrls.getCode(), rpImageConvertUrls.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Tells the server that private messages from friendId have been read. Success passes the
     * server msg. Any local unread counters are not touched here.
     */
    public void readPrivateMessage(Long friendId, ResponseCallBack<String> callBack) {

        RetrofitManager.getInstance().getServer().readPrivateMessage(friendId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of notices of the given type. A caller that passes its own callBack gets the
     * raw RpNoticeList and nothing else happens. With a null callBack, a built-in handler takes
     * over: it publishes the result as app-wide events, refreshes the IM unread total, and may
     * show a mandatory-notice dialog. Failures then go to the ResponseCallBack base behaviour.
     */
    public void getNoticeList(int pageIndex, NoticeTypeEnum typeEnum, ResponseCallBack<RpNoticeList> callBack) {
        // Copied into a local so that a null argument can be replaced. Because this variable is
        // reassigned below, it is not effectively final and cannot be captured by the Observer.
        // That is why finalCallBack1 exists.
        ResponseCallBack<RpNoticeList> finalCallBack = callBack;
        if (finalCallBack == null) {
            // The default handler is created fresh on each call with a null callBack. It captures
            // pageIndex and typeEnum so that retry can repeat the same request.
            finalCallBack = new ResponseCallBack<RpNoticeList>() {
                @Override
                public void onSuccess(RpNoticeList rpNoticeList) {
                    IncomeTipsEvent tipsEvent;
                    // getData() is dereferenced before any null check. On code 0 the data wrapper
                    // must be present, while the notice event inside it may be null.
                    NoticeEvent noticeEvent = rpNoticeList.getData().getNoticeEvent();
                    // Income notices travel as IncomeTipsEvent. All other notice types are
                    // published as the NoticeEvent itself.
                    if (typeEnum == NoticeTypeEnum.INCOME) {
                        if (noticeEvent != null) {
                            // Copies the unread count, last message time, icon and title from the
                            // notice event. It also nests an IncomeTips built from the latest
                            // notice's title and summary, so income listeners need not know
                            // NoticeEvent.
                            tipsEvent = IncomeTipsEvent.builder()
                                    .unreadCount(noticeEvent.getUnreadCount())
                                    .lastMessageTime(noticeEvent.getLastMessageTime())
                                    .noticeIcon(noticeEvent.getNoticeIcon())
                                    .title(noticeEvent.getTitle())
                                    .incomeTips(IncomeTips.builder()
                                            .tipsTitle(noticeEvent.getNotice().getTitle())
                                            .tipsContent(noticeEvent.getNotice().getSummary())
                                            .createTime(noticeEvent.getLastMessageTime() + "")
                                            .build())
                                    .build();
                            // The event is stored in RuntimeData before it is sent, so a screen
                            // created later can read the latest value without waiting for the bus.
                            RuntimeData.getInstance().setIncomeTipsEvent(tipsEvent);
                            // Posted on RxBus so that screens already subscribed update
                            // immediately.
                            RxBus.get().send(tipsEvent);
                        } else {
                            // With no income notice, an empty event is still posted so that
                            // listeners can clear their display. The value stored in RuntimeData
                            // is left as it was in this branch.
                            RxBus.get().send(IncomeTipsEvent.builder().build());
                        }
                    } else {
                        if (noticeEvent != null) {
                            // Non-income notices are stored under RuntimeData's notice slot and
                            // then broadcast, in the same store-then-send order as the income
                            // branch.
                            RuntimeData.getInstance().setNoticeEvent(noticeEvent);
                            RxBus.get().send(noticeEvent);
                        } else {
                            // An empty NoticeEvent is sent when the server has none. As in the
                            // income branch, the stored RuntimeData value is left unchanged.
                            RxBus.get().send(NoticeEvent.builder().build());
                        }
                    }
                    // Runs after the events are stored and posted, on both branches, so the IM
                    // conversation kit recomputes its unread total once per successful load.
                    ConversationManagerKit.getInstance().updateUreadTotal();

                    //强制必读通知对话框
                    if (rpNoticeList.getData().getForceNotice() != null) {
                        // The forced notice's title is wrapped in Chinese book-title brackets for
                        // display in the dialog body.
                        String msg = "《" + rpNoticeList.getData().getForceNotice().getTitle() + "》";
                        // The dialog is attached to whatever activity RuntimeData reports as
                        // topmost when the response arrives. Its single button is the only handled
                        // action.
                        CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "您有一条必读通知尚未阅读!", msg, "立即查看", false, new CommonDialogUtil.OnOneBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // Confirming opens NoticeActivity through MeetUtils, not the
                                // notice the dialog names. The forced notice itself is not passed
                                // along.
                                MeetUtils.startActivity(NoticeActivity.class);
                            }
                        });
                    }
                }

                // Kept only as an explicit delegate, so the default handler behaves like the base
                // ResponseCallBack on failure.
                @Override
                public boolean onFailed(int responseCode, String message) {
                    return super.onFailed(responseCode, message);
                }

                // retry repeats the request with the same page and type and passes this handler
                // again. A retried load therefore keeps the event-publishing behaviour instead of
                // falling back to a caller callback.
                @Override
                public void retry() {
                    HttpModelUtil.getInstance().getNoticeList(pageIndex, typeEnum, this);
                }
            };
        }
        // An effectively final copy that the anonymous Observer can capture. It is never null,
        // because a null argument was replaced above. The Observer calls it without null tests for
        // that reason.
        ResponseCallBack<RpNoticeList> finalCallBack1 = finalCallBack;
        // The enum is sent as its numeric type code. typeEnum must be non-null even when the
        // default handler is used.
        RetrofitManager.getInstance().getServer().noticeList(pageIndex, typeEnum.getTypeCode())
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpNoticeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpNoticeList baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            finalCallBack1.onSuccess(baseResponse);
                        } else {
                            // When the default handler is in use, server failures reach the
                            // ResponseCallBack base onFailed.
                            finalCallBack1.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures use the same -1 and api_error_msg convention as the
                        // other methods.
                        finalCallBack1.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads a page of system alerts. As with getNoticeList, a null callBack is replaced by a
     * handler that stores and broadcasts the alert event and refreshes the IM unread total. A
     * caller-supplied callBack receives the raw response only.
     */
    public void getSystemAlertList(int pageIndex, ResponseCallBack<RpSystemAlert> callBack) {
        ResponseCallBack<RpSystemAlert> finalCallBack = callBack;
        if (finalCallBack == null) {
            finalCallBack = new ResponseCallBack<RpSystemAlert>() {
                @Override
                public void onSuccess(RpSystemAlert rpSystemAlert) {
                    // The data wrapper is dereferenced directly, so it must be present on code 0.
                    // The alert event inside it may be null.
                    SystemAlertEvent systemAlertEvent = rpSystemAlert.getData().getSystemAlertEvent();
                    // Stored before the null test, so a response without an alert clears the
                    // stored event to null. getNoticeList instead leaves its stored value
                    // untouched in the same case.
                    RuntimeData.getInstance().setSystemAlertEvent(systemAlertEvent);
                    if (systemAlertEvent != null) {
                        RxBus.get().send(systemAlertEvent);
                    } else {
                        // An empty event is broadcast when there is no alert, so subscribers can
                        // reset their state.
                        RxBus.get().send(SystemAlertEvent.builder().build());
                    }
                    // Refreshes the IM unread total after the alert state has changed.
                    ConversationManagerKit.getInstance().updateUreadTotal();
                }

                @Override
                public boolean onFailed(int responseCode, String message) {
                    return super.onFailed(responseCode, message);
                }

                @Override
                public void retry() {
                    // retry always requests page 1 with this same handler, whatever pageIndex the
                    // original call used.
                    HttpModelUtil.getInstance().getSystemAlertList(1, this);
                }
            };
        }
        // An effectively final, never-null copy for the Observer to capture. finalCallBack was
        // reassigned and so cannot be captured.
        ResponseCallBack<RpSystemAlert> finalCallBack1 = finalCallBack;
        RetrofitManager.getInstance().getServer().mySystemAlertList(pageIndex)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSystemAlert>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSystemAlert baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            finalCallBack1.onSuccess(baseResponse);
                        } else {
                            finalCallBack1.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        finalCallBack1.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports the device location and address fields to the server. There is no callback. The
     * response and any error are ignored, so the caller cannot learn whether the upload worked.
     * Arguments are forwarded in signature order, latitude first, unlike requestAppointment, which
     * sends longitude first.
     */
    public void locationUpload(Double latitude, Double longitude, String city
            , String province, String cityCode, String adName, String address
            , String poiName, String districCode, String districtName, String adcode) {
        RetrofitManager.getInstance().getServer().location(latitude, longitude, city, province, cityCode, adName, address, poiName, districCode, districtName, adcode)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    // Left empty: neither success nor a server error code triggers anything.
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    // Errors are swallowed here. Because onError is overridden, RxJava does not
                    // route them to its global error handler.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks the server, through checkInService, whether a purchased service is active for userId.
     * The whole RpServiceBuyHistory response is passed on success, so the caller reads the fields
     * it needs itself.
     */
    public void getGoldServiceWorking(Long userId, ResponseCallBack<RpServiceBuyHistory> callBack) {
        RetrofitManager.getInstance().getServer().checkInService(userId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpServiceBuyHistory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpServiceBuyHistory rpServiceBuyHistory) {

                        if (rpServiceBuyHistory.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpServiceBuyHistory);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpServiceBuyHistory.getCode(), rpServiceBuyHistory.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads another user's public profile data and passes the response's data object.
     * responseCallBack is called without null tests, so callers must always supply one.
     */
    public void getUserOpenInfo(Long friendId, ResponseCallBack<RpOpenUserInfo.ResponseData> responseCallBack) {
        RetrofitManager.getInstance().getServer().getOpenUserInfo(friendId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpOpenUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpOpenUserInfo rpOpenUserInfo) {
                        if (rpOpenUserInfo.getCode() == 0) {
                            // Unlike most methods here, the whole data wrapper is handed over
                            // rather than one field inside it.
                            responseCallBack.onSuccess(rpOpenUserInfo.getData());
                        } else {
                            responseCallBack.onFailed(rpOpenUserInfo.getCode(), rpOpenUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the invite records for userId and returns the list from the data. responseCallBack
     * must be non-null because it is invoked unchecked in all three paths.
     */
    public void getUserInviteInfo(Long userId, ResponseCallBack<List<InviteRecord>> responseCallBack) {
        RetrofitManager.getInstance().getServer().getUserInviteInfo(userId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpInviteRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpInviteRecord rpInviteRecord) {
                        if (rpInviteRecord.getCode() == 0) {
                            responseCallBack.onSuccess(rpInviteRecord.getData().getInviteRecordList());
                        } else {
                            responseCallBack.onFailed(rpInviteRecord.getCode(), rpInviteRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pays from the account balance. totalFee is sent as given, payForEnum as its numeric code,
     * and extra as an opaque string whose meaning the server defines. Success passes the server
     * msg, because a balance payment needs no further client step.
     */
    public void payBalance(Double totalFee, PayForEnum payForEnum, String extra, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().balancePay(totalFee, payForEnum.getCode(), extra)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts an Alipay payment and returns the order info string from the server for the client to
     * use. The request is sent only when the system config allows this channel.
     */
    public void payAlipay(Double totalFee, Double giftAmount, PayForEnum payForEnum, String extra, ResponseCallBack<String> callBack) {
        // RuntimeData must already hold a SystemConfigClient. A flag value of 0 means the channel
        // is closed.
        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenAlipay() == 0) {
            // Shows a short toast telling the user the channel is under maintenance and to pick
            // another method. The callback is not invoked in this case, so the caller gets neither
            // success nor failure.
            ToastUtil.toastShortMessage("支付宝支付通道维护中,请选择其他支付方式！");
            return;
        }
        // giftAmount travels alongside totalFee. Both are forwarded unchanged, together with the
        // enum code and extra.
        RetrofitManager.getInstance().getServer().alipay(totalFee, giftAmount, payForEnum.getCode(), extra)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpAlipayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpAlipayResponse rpAlipayResponse) {
                        if (rpAlipayResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpAlipayResponse.getData().getPayOrderInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpAlipayResponse.getCode(), rpAlipayResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts a WeChat Pay payment and returns the typed PayResponse from data.payOrderInfo. It
     * follows the same gate, toast and silent return as payAlipay, but reads the separate
     * isOpenWxpay flag.
     */
    public void payWechat(Double totalFee, Double giftAmount, PayForEnum payForEnum, String extra, ResponseCallBack<PayResponse> callBack) {
        // A flag value of 0 closes this channel only. The other payment methods check their own
        // flags or none.
        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenWxpay() == 0) {
            ToastUtil.toastShortMessage("微信支付通道维护中,请选择其他支付方式！");
            return;
        }
        RetrofitManager.getInstance().getServer().wechatPay(totalFee, giftAmount, payForEnum.getCode(), extra)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpWechatPayResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpWechatPayResponse rpWechatPayResponse) {
                        if (rpWechatPayResponse.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpWechatPayResponse.getData().getPayOrderInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpWechatPayResponse.getCode(), rpWechatPayResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks whether the current user may chat with friendId. The whole RpCheckChatLimit response is
     * passed on success, so the caller decides based on its fields.
     */
    public void checkChatLimit(Long friendId, ResponseCallBack<RpCheckChatLimit> callBack) {
        RetrofitManager.getInstance().getServer().checkChatLimit(friendId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpCheckChatLimit>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCheckChatLimit rpCheckChatLimit) {
                        if (rpCheckChatLimit.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpCheckChatLimit);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpCheckChatLimit.getCode(), rpCheckChatLimit.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests that chat with friendId be unlocked. Success hands the caller the entire
     * BaseResponse, including code, msg and data, rather than just the message.
     */
    public void unlockChat(Long friendId, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().unlockChat(friendId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests an SMS verification code for mobile. The purpose is sent as the enum's code.
     * Success passes the server msg.
     */
    public void getVerifyCode(String mobile, SMSTypeEnum typeEnum, ResponseCallBack<String> callBack) {

        RetrofitManager.getInstance().getServer().getVerify(mobile, typeEnum.getCode())
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Overload that adds userId and calls the separate getVerifyBindMobile endpoint, for codes
     * tied to an existing user. The callback handling is identical to the two-argument form.
     */
    public void getVerifyCode(String mobile, SMSTypeEnum typeEnum, Long userId, ResponseCallBack<String> callBack) {

        RetrofitManager.getInstance().getServer().getVerifyBindMobile(mobile, typeEnum.getCode(), userId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Updates the current user's avatar URL and nickname, then returns the updated UserInfo from
     * the response. The local copy of the user is not changed here.
     */
    public void editUserInfo(String imageUrl, String nickName, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().editUserInfo(imageUrl, nickName)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserInfo rpUserInfo) {
                        if (rpUserInfo.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(rpUserInfo.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(rpUserInfo.getCode(), rpUserInfo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Files a report against friendId with text content and an imageUrls string, forwarded as a
     * single value. The report type is sent as its enum code. Success passes the server msg.
     */
    public void addReport(Long friendId, String content, String imageUrls, ReportTypeEnum typeEnum, ResponseCallBack<String> callBack) {

        RetrofitManager.getInstance().getServer().addReport(friendId, content, imageUrls, typeEnum.getCode())
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Checks for a newer app version and passes the version info from data.
     */
    public void checkUpdate(ResponseCallBack<AppVersion> callBack) {

        RetrofitManager.getInstance().getServer().checkUpdate()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpCheckUpdate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCheckUpdate response) {
                        if (response.getCode() == 0) {
                            // On code 0 with no data, neither onSuccess nor onFailed is called, so
                            // the caller hears nothing in that case.
                            if (response.getData() != null) {
                                if (callBack != null) {
                                    callBack.onSuccess(response.getData().getAppVersionInfo());
                                }
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Hides one published content item by id. On success, data is cast to String and passed on.
     * The cast requires the server's data to be a string or null, otherwise the cast throws inside
     * onNext.
     */
    public void hidePublishContent(Long id, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().hidePublishContent(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess((String) response.getData());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Makes a hidden published item visible again. It has the same String cast of data as
     * hidePublishContent.
     */
    public void showPublishContent(Long id, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().showPublishContent(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess((String) response.getData());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Refreshes one published item by id, and the server returns a string in data. The same cast
     * precondition applies.
     */
    public void freshPublishContent(Long id, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().freshPublishContent(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess((String) response.getData());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Deletes a published item. Unlike the hide, show and refresh calls, success passes the server
     * msg rather than casting data.
     */
    public void deletePublishContent(Long id, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().deletePublishContent(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Accepts the sign-up with signupId and returns the updated SignUp from the response data.
     */
    public void acceptSignUp(Long signupId, ResponseCallBack<SignUp> callBack) {
        RetrofitManager.getInstance().getServer().acceptSignUp(signupId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSignUp response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getSignUpInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    // Transport errors reach callBack as onFailed with -1. The same is true in
                    // refuseSignUp.
                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Refuses the sign-up with signupId. It uses the same response type and unwrapping as
     * acceptSignUp, so the caller receives the SignUp record after the change.
     */
    public void refuseSignUp(Long signupId, ResponseCallBack<SignUp> callBack) {
        RetrofitManager.getInstance().getServer().refuseSignUp(signupId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSignUp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSignUp response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getSignUpInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches a single published content item by id and unwraps it from data.publishContent.
     */
    public void getPublishContentById(Long id, ResponseCallBack<PublishContent> callBack) {
        RetrofitManager.getInstance().getServer().getPublishContentById(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpPublishContent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpPublishContent response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getPublishContent());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the auth info string from the server. The caller then uses it for the Alipay
     * authorization step handled outside this class.
     */
    public void getAlipayAuthInfo(ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getAlipayAuthInfo()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpAlipayAuthInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpAlipayAuthInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getAuthInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs in with an Alipay auth code. targetId and mobile are forwarded unchanged. The UserInfo
     * from the response goes to the caller, and no session state is stored here.
     */
    public void loginByAlipay(String authCode, String targetId, String mobile, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginByAlipay(authCode, targetId, mobile)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Logs in with a WeChat code plus profile fields: mobile, sex, nickName, userName, headImage
     * and targetId. All are sent as strings in this order. The resulting UserInfo is passed on
     * without being stored here.
     */
    public void loginByWechat(String code, String mobile, String sex, String nickName, String userName, String headImage, String targetId, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().loginByWechat(code, mobile, sex, nickName, userName, headImage, targetId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the current user's info. No id is sent, so the server decides whose record this is,
     * from the request's authentication rather than an argument.
     */
    public void getUserInfo(ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().userInfo()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the full UserInfo for a given user id.
     */
    public void getUserInfoById(Long id, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getUserInfoById(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads a user by id from the separate getBaseUserInfo endpoint. The result type is still
     * UserInfo, so which fields are filled depends on the endpoint, not on this method.
     */
    public void getBaseUserInfo(Long id, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.getInstance().getServer().getBaseUserInfo(id)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUserInfo response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUserInfo());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reports a share action so the server can add free chat count. Success passes the server msg.
     */
    public void shareAddFreeChatCount(ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().shareAddFreeChatCount()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Redeems an invitation code. The server's msg is passed on success, and its code and msg on
     * rejection.
     */
    public void invitationExchange(String invitationCode, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().invitationExchange(invitationCode)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getMsg());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of sign-ups waiting for the current user's confirmation and returns the list
     * from data.
     */
    public void loadMyWaitConfirmSignUpList(int pageIndex, ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager.getInstance().getServer().myWaitConfirmSignUpList(pageIndex)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSignUpList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpSignUpList response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getSignUpList());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the notification list and passes the whole response, so the caller handles the data
     * shape itself.
     */
    public void loadNofiticationList(ResponseCallBack<RpNotificationList> callBack) {
        RetrofitManager.getInstance().getServer().getNotificationList()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpNotificationList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpNotificationList response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads unread message counts and returns the UnreadMessageCount object from data.
     */
    public void getUnreadMessageCount(ResponseCallBack<UnreadMessageCount> callBack) {
        RetrofitManager.getInstance().getServer().getUnreadMessageCount()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUnreadMessageCount>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpUnreadMessageCount response) {
                        if (response.getCode() == 0) {
                            if (callBack != null) {
                                callBack.onSuccess(response.getData().getUnreadMessageCount());
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends a one-key hello through the oneKeyHelloNew endpoint. Latitude is sent first, then the
     * condition string, the hello text and the isBlind int flag, all unchanged. The caller
     * receives the hello data object.
     */
    public void requestOneKeyHello(Double latitude, Double longitude, String helloCond, String helloContent, int isBlind, ResponseCallBack<OneKeyHelloData> helloCallBack) {
        RetrofitManager.getInstance().getServer().oneKeyHelloNew(latitude, longitude, helloCond, helloContent, isBlind)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpOneKeyHelloData>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpOneKeyHelloData rpOneKeyHelloData) {
                        if (rpOneKeyHelloData.getCode() == 0) {
                            if (helloCallBack != null) {
                                helloCallBack.onSuccess(rpOneKeyHelloData.getData().getHelloData());
                            }
                        } else {
                            if (helloCallBack != null) {
                                helloCallBack.onFailed(rpOneKeyHelloData.getCode(), rpOneKeyHelloData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (helloCallBack != null) {
                            helloCallBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends one message to several friends in one request. friendIds is a single string, forwarded
     * as built by the caller.
     */
    public void batchSendChatMessage(String friendIds, String messageInfo, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().batchSendChatMessage(friendIds, messageInfo)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // The null test wraps both outcomes here, unlike most methods. The effect
                        // is the same: a null callback makes the call fire-and-forget.
                        if (callBack != null) {
                            if (response.getCode() == 0) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Says hello to several users named in one userIds string, with the given text. The
     * BaseResponse is passed whole on success.
     */
    public void helloUserIds(String userIds, String text, ResponseCallBack<BaseResponse> callBack) {
        RetrofitManager.getInstance().getServer().helloUserIds(userIds, text)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (callBack != null) {
                            if (response.getCode() == 0) {
                                callBack.onSuccess(response);
                            } else {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the system configuration. On success it broadcasts a SystemConfigChangeEvent and then
     * calls the callback. This method does not write the config into RuntimeData.
     */
    public void getSystemConfig(ResponseCallBack<SystemConfigClient> callBack) {
        RetrofitManager.getInstance().getServer().systemConfig()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSystemConfig>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpSystemConfig response) {
                        if (response.getCode() == 0) {
                            SystemConfigClient systemConfig = response.getData().getSystemConfig();
                            // Sent before the null test on callBack, so subscribers learn of the
                            // new config even when the caller passes null.
                            RxBus.get().send(SystemConfigChangeEvent.builder().systemConfigClient(systemConfig).build());
                            if (callBack != null) {
                                callBack.onSuccess(systemConfig);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callBack != null) {
                            callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the customer-service chat session info for a customer and a user and returns it from
     * data. callBack must be non-null, because it is invoked without tests.
     */
    public void customerServiceChatSessionInfo(Long customerId, Long userId, ResponseCallBack<CustomerServiceChatSessionInfo> callBack) {
        RetrofitManager.getInstance().getServer().customerServiceChatSessionInfo(customerId, userId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpCustomerServiceChatSessionInfo>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(RpCustomerServiceChatSessionInfo response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getSessionInfo());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the chat skill list for a customer-service id. The list arrives as a single String
     * from data, not as a collection.
     */
    public void getChatSkillList(Long customerServiceId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().getChatSkillList(customerServiceId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpChatSkillList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpChatSkillList response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getChatSkillList());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Saves a chat skill list given as one string. The response type is the same as
     * getChatSkillList, so success returns the list as stored by the server. callBack must be
     * non-null.
     */
    public void editChatSkillList(String chatSkills, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().editChatSkillList(chatSkills)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpChatSkillList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpChatSkillList response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getChatSkillList());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads the love value for userId and returns it from data. callBack is called unchecked, so
     * it is required.
     */
    public void getLoveValue(Long userId, ResponseCallBack<LoveValue> callBack) {
        RetrofitManager.getInstance().getServer().getLoveValue(userId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpLoveValue>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpLoveValue response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getLoveValue());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of the current user's customized publish content. callBack is required,
     * because every path calls it without a null test.
     */
    public void getMyCustomizePublishContent(int page, ResponseCallBack<List<CustomizePublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().myCustomizePublishContent(page)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpCustomizePublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCustomizePublishContent customizePublishContent) {
                        if (customizePublishContent.getCode() == 0) {
                            // This log line runs only after the code check, so error responses
                            // skip it.
                            Log.d(TAG, "onNext: getMy " + customizePublishContent.getData().getCustomizePublishContent());
                            // When the list in data is null, the method returns without calling
                            // either callback. getCommonCustomizePublishContent instead passes
                            // null through.
                            if (customizePublishContent.getData().getCustomizePublishContent() != null) {
                                callBack.onSuccess(customizePublishContent.getData().getCustomizePublishContent());
                            }
                        } else {
                            callBack.onFailed(customizePublishContent.getCode(), customizePublishContent.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of shared customized publish content. Whatever data holds, including null, is
     * passed straight to onSuccess.
     */
    public void getCommonCustomizePublishContent(int page, ResponseCallBack<List<CustomizePublishContent>> callBack) {
        RetrofitManager.getInstance().getServer().commonCustomizePublishContent(page)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpCustomizePublishContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCustomizePublishContent customizePublishContent) {
                        if (customizePublishContent.getCode() == 0) {
                            callBack.onSuccess(customizePublishContent.getData().getCustomizePublishContent());
                        } else {
                            callBack.onFailed(customizePublishContent.getCode(), customizePublishContent.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 加载当前手机号绑定的所有用户信息
     */
    public void loadBindAccount(ResponseCallBack<RpAccountManager> callBack) {
        // Loads the accounts bound to the current phone number. On success it stores them in
        // RuntimeData with the main account first, then passes the whole response.
        RetrofitManager.getInstance().getServer().accountManager()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpAccountManager>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RpAccountManager response) {
                        if (response.getCode() == 0) {
                            // A new list is built so that the order can be fixed here. The
                            // response's child list is copied, and its order is left as the server
                            // sent it.
                            List<UserInfo> users = new ArrayList<>();
                            users.addAll(response.getData().getChildAccount());
                            // Inserted at index 0 after the children, so the main account comes
                            // first. For example, two child accounts give [main, child1, child2],
                            // a list of size 3.
                            users.add(0, response.getData().getMainAccount());
                            // Stored before the callback runs, so code in onSuccess can already
                            // read the new bound-user list from RuntimeData.
                            RuntimeData.getInstance().setBindUsers(users);
                            if (callBack != null) {
                                callBack.onSuccess(response);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onFailed(response.getCode(), response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            // Uses a fixed literal text instead of the api_error_msg resource that
                            // the other methods read. Callers still receive code -1.
                            callBack.onFailed(-1, "接口访问异常");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Checks a sign-up for item id and signupId and passes the whole RpSignUpCheck response.
     * callBack must be non-null.
     */
    public void signUpCheck(Long id, Long signupId, ResponseCallBack<RpSignUpCheck> callBack) {
        RetrofitManager.getInstance().getServer().signUpCheck(id, signupId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpSignUpCheck>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpSignUpCheck response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches contact info between a special user and a contact user. The two ids are sent in this
     * order, and the whole response is passed.
     */
    public void getUserContactInfo(Long specialUserId, Long contractUserId, ResponseCallBack<RpUserContactInfo> callBack) {

        RetrofitManager.getInstance().getServer().getUserContactInfo(specialUserId, contractUserId)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpUserContactInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpUserContactInfo response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Requests an online sign-up match with no arguments and passes the full RpOnlineMatch
     * response. callBack must be non-null.
     */
    public void signUpMatch(ResponseCallBack<RpOnlineMatch> callBack) {
        RetrofitManager.getInstance().getServer().signUpMatch()
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<RpOnlineMatch>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpOnlineMatch response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends id with an int type to the matchShadowLover endpoint and passes the server msg on
     * success. callBack is invoked unchecked.
     */
    public void matchShadowLover(Long id, int type, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().matchShadowLover(id, type)
                .subscribeOn(Schedulers.io())// 线程调度器
                .observeOn(AndroidSchedulers.mainThread())// 回调线程调度器
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callBack.onSuccess(baseResponse.getMsg());
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a group hello. filterType is forwarded as given, the hello type as its enum code, and
     * helloContent as text. Success passes the server msg, and callBack is required.
     */
    public void groupHello(int filterType, GroupHelloTypeEnum helloTypeEnum, String helloContent, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().groupHello(filterType, helloTypeEnum.getCode(), helloContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callBack.onSuccess(baseResponse.getMsg());
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Group hello for normal users. Only the content is sent, and the full RpGroupHelloNormal
     * response returns on success.
     */
    public void groupHelloNormalUser(String content, ResponseCallBack<RpGroupHelloNormal> callBack) {
        RetrofitManager.getInstance().getServer().groupHelloNormalUser(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpGroupHelloNormal>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpGroupHelloNormal rpGroupHelloNormal) {
                        if (rpGroupHelloNormal.getCode() == 0) {
                            callBack.onSuccess(rpGroupHelloNormal);
                        } else {
                            callBack.onFailed(rpGroupHelloNormal.getCode(), rpGroupHelloNormal.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传在线状态
     */
    public void onlineHeartJump(ResponseCallBack<BaseResponse> callBack) {
        // A single request. Nothing here repeats it, so any periodic heartbeat must be scheduled
        // by the caller. callBack is required and receives the whole BaseResponse.
        RetrofitManager.getInstance().getServer().onlineHeartJump()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callBack.onSuccess(baseResponse);
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取今日在线统计数据
     */
    public void getTodayOnlineData(ResponseCallBack<BaseResponse> callBack) {
        // Returns the full BaseResponse, so the caller reads the statistics from its data itself.
        // callBack must be non-null.
        RetrofitManager.getInstance().getServer().getTodayOnlineData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callBack.onSuccess(baseResponse);
                        } else {
                            callBack.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 搜索用户
     */
    public void searchUser(String keyWord, int pageIndex, ResponseCallBack<List<UserInfo>> callback) {
        // keyWord and pageIndex are forwarded unchanged. On success the user list from data goes
        // to callback, which must be non-null.
        RetrofitManager.getInstance().getServer().searchUser(keyWord, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpUserList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpUserList rpUserList) {
                        if (rpUserList.getCode() == 0) {
                            callback.onSuccess(rpUserList.getData().getUsers());
                        } else {
                            callback.onFailed(rpUserList.getCode(), rpUserList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取附近的人页面的用户信息
     */
    public void getNearbyUserInfo(Long userId, ResponseCallBack<NearbyUserInfo> callback) {
        // Calls the server's getNeabyUserInfo endpoint for userId and unwraps the NearbyUserInfoVO
        // from data.
        RetrofitManager.getInstance().getServer().getNeabyUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpNearbyUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpNearbyUserInfo rpNearbyUserInfo) {
                        if (rpNearbyUserInfo.getCode() == 0) {
                            callback.onSuccess(rpNearbyUserInfo.getData().getNearbyUserInfoVO());
                        } else {
                            callback.onFailed(rpNearbyUserInfo.getCode(), rpNearbyUserInfo.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 添加关注
     */
    public void addAttention(Long userId, int sourceType, ResponseCallBack<String> callback) {
        // sourceType is forwarded as a plain int. Success passes the server msg, and callback must
        // be non-null.
        RetrofitManager.getInstance().getServer().addAttention(userId, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse.getMsg());
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点赞
     */
    public void commentPrizes(Long commentId, int contentType, ResponseCallBack<String> callback) {
        // Unlike the neighbouring attention methods, callback is tested before each use here, so
        // null is accepted. contentType is sent with commentId.
        RetrofitManager.getInstance().getServer().commentPrizes(commentId, contentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 点赞用户的动态
     */
    public void thumUpMovement(Long publishId, ResponseCallBack<String> callback) {
        // Sends a like for the published item publishId. callback may be null.
        RetrofitManager.getInstance().getServer().thumUpMovement(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除用户的动态
     */
    public void deleteMovement(Long publishId, ResponseCallBack<String> callback) {
        // Deletes the published item publishId. callback may be null, and success passes the
        // server msg.
        RetrofitManager.getInstance().getServer().deleteMovement(publishId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            if (callback != null) {
                                callback.onSuccess(baseResponse.getMsg());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询用户是否已关注
     */
    public void attentionStatus(long targetId, ResponseCallBack<Integer> callback) {
        // targetId is a primitive long here, so it cannot be null, unlike the Long ids elsewhere.
        // The Integer from data.hasAttention is passed as received, and callback is required.
        RetrofitManager.getInstance().getServer().attentionStatus(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpAttentionStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpAttentionStatus rpAttentionStatus) {
                        if (rpAttentionStatus.getCode() == 0) {
                            callback.onSuccess(rpAttentionStatus.getData().getHasAttention());
                        } else {
                            callback.onFailed(rpAttentionStatus.getCode(), rpAttentionStatus.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注
     */
    public void cancelAttention(Long targetId, int sourceType, ResponseCallBack<String> callback) {
        // Sends targetId and sourceType, matching addAttention's arguments. Success passes the
        // server msg.
        RetrofitManager.getInstance().getServer().cancelAttention(targetId, sourceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse.getMsg());
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 批量评论动态
     */
    public void batchAddComment(String commentContent, Long commentUserId, ResponseCallBack<BaseResponse> callback) {
        // Sends comment text with commentUserId in one request and returns the full BaseResponse.
        // callback must be non-null.
        RetrofitManager.getInstance().getServer().batchAddComment(commentContent, commentUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse);
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 分享用户
     */
    public void shareUser(Long userId, ResponseCallBack<BaseResponse> callback) {
        // Reports sharing the profile of userId and returns the full BaseResponse.
        RetrofitManager.getInstance().getServer().shareUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse);
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 订单退款
     */
    public void refundBill(Long billId, ResponseCallBack<BaseResponse> callback) {
        // Requests a refund for billId. Success and server-side failure both go to callback, which
        // is required.
        RetrofitManager.getInstance().getServer().refundBill(billId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse);
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 一键已读全部单聊
     */
    public void clearAllUnreadMessage(Long userId, ResponseCallBack<BaseResponse> callback) {
        // Marks every private chat of userId as read on the server. It calls back and then shows
        // the server's msg in a long toast. The local IM unread counts are not updated here.
        RetrofitManager.getInstance().getServer().clearAllUnreadMessage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse);
                            // Runs after the callback, so a callback that shows its own message
                            // will be followed by this toast.
                            ToastUtil.toastLongMessage(baseResponse.getMsg());
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 一键已读指定用户单聊
     */
    public void clearSomeUserUnreadMessage(Long userId, ResponseCallBack<BaseResponse> callback) {
        // Does the same as clearAllUnreadMessage but through the endpoint for specific users,
        // selected by the single userId argument. It uses the same callback-then-toast order.
        RetrofitManager.getInstance().getServer().clearSomeUserUnreadMessage(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            callback.onSuccess(baseResponse);
                            // As in clearAllUnreadMessage, the server msg is toasted only on
                            // success and only after the callback returns.
                            ToastUtil.toastLongMessage(baseResponse.getMsg());
                        } else {
                            callback.onFailed(baseResponse.getCode(), baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
