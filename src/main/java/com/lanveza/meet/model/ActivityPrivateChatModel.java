/*
 * Backs a one-to-one chat screen with four Retrofit calls: loading a page of messages with a user,
 * sending an image message by URL, sending a text message, and loading session information. Each
 * call runs on the io scheduler, is observed on the main thread, and is unwrapped before it
 * reaches the caller. The list call yields the message list, both send calls yield a
 * PrivateMessage, and the session call yields the whole response. Code 0 means success, other
 * codes are forwarded with the server message, and a thrown error produces onFailed(-1,
 * api_error_msg).
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.contract.ActivityPrivateChatContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpPrivateChatSessionInfo;
import com.lanveza.meet.net.http.responsebean.RpPrivateMesagePic;
import com.lanveza.meet.net.http.responsebean.RpPrivateMesageText;
import com.lanveza.meet.net.http.responsebean.RpPrivateMessageList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityPrivateChatModel extends BaseModel implements ActivityPrivateChatContract.Model{
    /**
     * userId is a String here, while the other methods take Long ids; it is sent as given along
     * with the page number.
     */
    @Override
    public void loadPrivateMessageList(String userId, int page, final ResponseCallBack<List<PrivateMessage>> callBack) {
        RetrofitManager.getInstance().getServer()
                .myPrivateMessageList(userId,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPrivateMessageList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPrivateMessageList rpPrivateMessageList) {
                        if (rpPrivateMessageList.getCode()==0){
                            // Only the message list taken from the response data reaches the
                            // caller.
                            callBack.onSuccess(rpPrivateMessageList.getData().getMessageList());
                        }else {
                            callBack.onFailed(rpPrivateMessageList.getCode(),rpPrivateMessageList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // -1 marks a failed request that produced no server code; the text comes
                        // from the app's string resources through RuntimeData's context.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an image message given as a URL string to receiverId; no file data is sent by this
     * method.
     */
    @Override
    public void sendPrivateMessagePic(Long receiverId, String url, final  ResponseCallBack<PrivateMessage> callBack) {
        RetrofitManager.getInstance().getServer()
                .sendPrivateMessagePic(receiverId,url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPrivateMesagePic>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPrivateMesagePic rpPrivateMessageList) {
                        if (rpPrivateMessageList.getCode()==0){
                            // getPicUrl() is passed to a callback typed PrivateMessage, so by Java
                            // typing it returns the sent PrivateMessage from the response data.
                            callBack.onSuccess(rpPrivateMessageList.getData().getPicUrl());
                        }else {
                            callBack.onFailed(rpPrivateMessageList.getCode(),rpPrivateMessageList.getMsg());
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
     * Sends a text message to receiverId, passing the text through with no trimming or empty
     * check.
     */
    @Override
    public void sendPrivateMessageText(Long receiverId, String text, final  ResponseCallBack<PrivateMessage> callBack) {
        RetrofitManager.getInstance().getServer()
                .sendPrivateMessageText(receiverId,text)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPrivateMesageText>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPrivateMesageText rpPrivateMessageList) {
                        if (rpPrivateMessageList.getCode()==0){
                            // As in the image path, getContent() here yields a PrivateMessage from
                            // the response data, not the raw text that was sent.
                            callBack.onSuccess(rpPrivateMessageList.getData().getContent());
                        }else {
                            callBack.onFailed(rpPrivateMessageList.getCode(),rpPrivateMessageList.getMsg());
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
     * Loads session details for the chat with userId; unlike the other three methods, it forwards
     * the full response object rather than a field of its data.
     */
    @Override
    public void loadChatSessionInfo(Long userId, final ResponseCallBack<RpPrivateChatSessionInfo> callBack) {
        RetrofitManager.getInstance().getServer()
                .privateChatSessionInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpPrivateChatSessionInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpPrivateChatSessionInfo rpPrivateChatSessionInfo) {
                        if (rpPrivateChatSessionInfo.getCode()==0){
                            callBack.onSuccess(rpPrivateChatSessionInfo);
                        }else {
                            callBack.onFailed(rpPrivateChatSessionInfo.getCode(),rpPrivateChatSessionInfo.getMsg());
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
}
