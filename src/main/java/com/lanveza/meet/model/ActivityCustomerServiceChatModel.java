/*
 * Customer-service chat model that loads session messages, calls the session-read endpoint, and
 * sends text, picture, audio and emoji messages through the Retrofit server interface. It also
 * makes one session-info call through HttpModelUtil. Each Retrofit call runs on the RxJava io
 * scheduler and is observed on the Android main thread, so every ResponseCallBack method in those
 * calls runs on the main thread. All observers share one mapping. Code 0 is success with the
 * payload unwrapped, and any other code is forwarded with the server message. A transport or
 * parsing error becomes code -1 with a generic localized message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.CustomerServiceChatSessionInfo;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityCustomerServiceChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.BaseResponse;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMesageText;
import com.lanveza.meet.net.http.responsebean.RpCustomerServiceMessageList;
import com.lanveza.meet.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityCustomerServiceChatModel extends BaseModel implements ActivityCustomerServiceChatContract.Model {

    @Override
    public void loadMessageList(String sessionId, int lastId, ResponseCallBack<List<CustomerServiceMessage>> callBack) {
        RetrofitManager.getInstance().getServer().myCustomerServiceMessageList(sessionId, lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMessageList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMessageList response) {
                        // Only code 0 counts as success. With any other code the data object is
                        // never read, so a failed response with null data does not throw here.
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getData().getMessageList());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures carry no server code, so -1 marks them. The
                        // user then sees the api_error_msg string, not the exception text.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void readSession(String sessionId, ResponseCallBack<String> callBack) {
        RetrofitManager.getInstance().getServer().readCustomerServiceSession(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.getCode() == 0) {
                            callBack.onSuccess(response.getMsg());
                        } else {
                            callBack.onFailed(response.getCode(), response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as the message list: -1 with the generic
                        // api_error_msg string.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void sendMessagePic(Long userId, Long id, String pic, ResponseCallBack<CustomerServiceMessage> callBack) {
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessagePic(userId, id, pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText model) {
                        if (model.getCode() == 0) {
                            callBack.onSuccess(model.getData().getContent());
                        } else {
                            callBack.onFailed(model.getCode(), model.getMsg());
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

    @Override
    public void sendMessageAudio(Long userId, Long id, String url, int duration, ResponseCallBack<CustomerServiceMessage> callBack) {
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageAudio(userId, id, url, duration)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText model) {
                        if (model.getCode() == 0) {
                            // getData() is read only when the code is 0. As in every send method
                            // here, the callback then gets the message object from data.content.
                            callBack.onSuccess(model.getData().getContent());
                        } else {
                            callBack.onFailed(model.getCode(), model.getMsg());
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

    @Override
    public void sendMessageText(Long userId, Long id, String text, ResponseCallBack<CustomerServiceMessage> callBack) {
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageText(userId, id, text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText model) {
                        if (model.getCode() == 0) {
                            callBack.onSuccess(model.getData().getContent());
                        } else {
                            callBack.onFailed(model.getCode(), model.getMsg());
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

    @Override
    public void sendMessageEmoji(Long userId, Long id, String emojiCode, ResponseCallBack<CustomerServiceMessage> callBack) {
        // The emoji is identified only by its code string. Unlike the IM emoji path in
        // SendChatMessageUtil, no JSON wrapping happens here.
        RetrofitManager.getInstance().getServer().sendCustomerServiceMessageEmoji(userId, id, emojiCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomerServiceMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomerServiceMesageText model) {
                        if (model.getCode() == 0) {
                            callBack.onSuccess(model.getData().getContent());
                        } else {
                            callBack.onFailed(model.getCode(), model.getMsg());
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

    @Override
    public void loadChatSessionInfo(Long toUserId, Long goodsId, ResponseCallBack<CustomerServiceChatSessionInfo> responseCallBack) {
        HttpModelUtil.getInstance().customerServiceChatSessionInfo(toUserId, goodsId, responseCallBack);

    }

}
