/*
 * Handles the network side of a movement's comment thread: posting a comment, posting a reply,
 * loading a page of top-level comments and loading more replies under one comment. Every method
 * uses the same pipeline: build the request on the Retrofit server, run it on the IO scheduler,
 * observe on the main thread, then split the envelope by code. Code 0 yields the payload, and any
 * other code yields the server's code and message. The two add methods serialize the whole
 * comment-view model object to JSON with JsonUtil and send that single string. Transport errors
 * map to code -1 with a localized message.
 */
package com.lanveza.meet.model;

import com.lanveza.meet.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.mvp.BaseModel;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.contract.FragmentMovementDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.RetrofitManager;
import com.lanveza.meet.net.http.responsebean.RpComment;
import com.lanveza.meet.net.http.responsebean.RpCommentList;
import com.lanveza.meet.net.http.responsebean.RpReply;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentMovementDetailModel extends BaseModel implements FragmentMovementDetailContract.Model {

    @Override
    public void addComment(DefaultCommentModel.Comment comment, final ResponseCallBack<DefaultCommentModel.Comment> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .addComment(JsonUtil.toJson(comment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpComment>() {
                    // None of the four requests keeps its Disposable, so none of them can be
                    // cancelled from this class.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpComment responseData) {
                        if (responseData.getCode() == 0) {
                            // The comment handed to onSuccess is the one parsed from the response,
                            // not the argument that was passed in.
                            callBack.onSuccess(responseData.getData().getComment());
                        } else {
                            callBack.onFailed(responseData.getCode(), responseData.getMsg());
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
    public void addReply(DefaultCommentModel.Comment.Reply reply, final ResponseCallBack<DefaultCommentModel.Comment.Reply> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .addReply(JsonUtil.toJson(reply))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpReply>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpReply responseData) {
                        if (responseData.getCode() == 0) {
                            // On success the caller receives the reply parsed from RpReply's data.
                            callBack.onSuccess(responseData.getData().getReply());
                        } else {
                            callBack.onFailed(responseData.getCode(), responseData.getMsg());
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
    public void loadCommentList(Long movementId, int page, final ResponseCallBack<RpCommentList> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .getCommentList(movementId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCommentList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCommentList rpCommentList) {
                        if (rpCommentList.getCode() == 0) {
                            // Unlike the other loaders, success here hands over the full
                            // RpCommentList envelope rather than only its list, so the caller can
                            // read any other response fields along with the comments.
                            callBack.onSuccess(rpCommentList);
                        } else {
                            callBack.onFailed(rpCommentList.getCode(), rpCommentList.getMsg());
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
    public void loadMoreReplyList(Long commentId, int page, final ResponseCallBack<List<DefaultCommentModel.Comment>> callBack) {
        RetrofitManager
                .getInstance()
                .getServer()
                .getMoreReplyList(commentId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCommentList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RpCommentList rpCommentList) {
                        if (rpCommentList.getCode() == 0) {
                            // The delivered list is typed as Comment objects, not Reply instances,
                            // because it comes from the comment list field of the shared response
                            // type.
                            callBack.onSuccess(rpCommentList.getData().getCommentList());
                        } else {
                            callBack.onFailed(rpCommentList.getCode(), rpCommentList.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors become code -1 with the localized generic message, the same as in
                        // the other three methods.
                        callBack.onFailed(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
