/*
 * Backs a movement detail screen with four independent model requests: paged comment lists, paged
 * reply lists under one comment, and adding a comment or a reply. Load results and load failures
 * go to matching view callbacks only while mRootView is non-null. Adding a comment or a reply
 * reports success to the view, but a failure is shown only as a long toast with the server
 * message. No state is kept between calls; each retry resends the captured arguments with the same
 * callback.
 */
package com.lanveza.meet.presenter;

import com.lanveza.meet.common.mvp.BasePresenter;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.contract.FragmentMovementDetailContract;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.model.FragmentMovementDetailModel;
import com.lanveza.meet.net.http.responsebean.RpCommentList;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;

import java.util.List;

public class FragmentMovementDetailPresenter
        extends BasePresenter<FragmentMovementDetailModel, FragmentMovementDetailContract.View> {

    /**
     * Requests page pageIndex of comments for the movement; the whole RpCommentList response is
     * passed to the view as is.
     */
    public void loadCommentList(Long movementId, int pageIndex) {
        mModel.loadCommentList(movementId, pageIndex, new ResponseCallBack<RpCommentList>() {
            @Override
            public void onSuccess(RpCommentList commentList) {
                if (mRootView != null) {
                    mRootView.loadCommentListSuccess(commentList);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadCommentListFailed(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.loadCommentList(movementId, pageIndex, this);
            }
        });
    }

    /**
     * The view receives the comment delivered to onSuccess, not the argument passed in here,
     * because the inner parameter shadows the outer one.
     */
    public void addComment(DefaultCommentModel.Comment comment) {
        mModel.addComment(comment, new ResponseCallBack<DefaultCommentModel.Comment>() {
            @Override
            public void onSuccess(DefaultCommentModel.Comment comment) {
                if (mRootView != null) {
                    mRootView.addCommentSuccess(comment);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                // Failures bypass the view and toast the message directly, so the toast appears
                // even if no view is attached.
                ToastUtil.toastLongMessage(errorMessage);
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.addComment(comment, this);
            }
        });
    }

    /**
     * Loads further replies for one comment page by page; the caller tracks the page index.
     */
    public void loadMoreReplyList(Long commentId, int pageIndex) {
        mModel.loadMoreReplyList(commentId, pageIndex, new ResponseCallBack<List<DefaultCommentModel.Comment>>() {
            @Override
            public void onSuccess(List<DefaultCommentModel.Comment> replyList) {
                if (mRootView != null) {
                    mRootView.loadMoreReplyListSuccess(replyList);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                if (mRootView != null) {
                    mRootView.loadMoreReplyListFailed(code, errorMessage);
                }
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.loadMoreReplyList(commentId, pageIndex, this);
            }
        });
    }

    /**
     * As with comments, the reply handed to the view is the one from the response, which shadows
     * the reply that was sent.
     */
    public void addReply(DefaultCommentModel.Comment.Reply reply) {
        mModel.addReply(reply, new ResponseCallBack<DefaultCommentModel.Comment.Reply>() {
            @Override
            public void onSuccess(DefaultCommentModel.Comment.Reply reply) {
                if (mRootView != null) {
                    mRootView.addReplySuccess(reply);
                }
            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                ToastUtil.toastLongMessage(errorMessage);
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mModel.addReply(reply, this);
            }
        });
    }
}
