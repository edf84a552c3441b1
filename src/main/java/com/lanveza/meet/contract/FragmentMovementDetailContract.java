/*
 * Pairs a Model that runs the comment requests with a View that receives their outcomes. Each
 * Model call reports asynchronously through a ResponseCallBack. Each Model call has a matching
 * View success method, but only the two list loads have failure methods taking an error code and
 * message.
 */
package com.lanveza.meet.contract;

import com.lanveza.meet.common.mvp.IModel;
import com.lanveza.meet.common.mvp.IView;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.net.http.responsebean.RpCommentList;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;

import java.util.List;

/**
 * Comments and replies of one movement: paged comment list, more replies under a comment, adding
 * a comment or a reply.
 */
public interface FragmentMovementDetailContract {
    interface Model extends IModel {
        void addComment(DefaultCommentModel.Comment comment, ResponseCallBack<DefaultCommentModel.Comment> callBack);

        void addReply(DefaultCommentModel.Comment.Reply reply, ResponseCallBack<DefaultCommentModel.Comment.Reply> callBack);

        /**
         * movementId is a boxed Long and page selects the page. The result is the whole
         * RpCommentList envelope, so the View gets code and msg along with commentList and
         * allCommentCount.
         */
        void loadCommentList(Long movementId, int page, ResponseCallBack<RpCommentList> callBack);

        /**
         * Replies come back typed as Comment objects, not Reply objects, and reach
         * loadMoreReplyListSuccess in that form.
         */
        void loadMoreReplyList(Long commentId, int page, ResponseCallBack<List<DefaultCommentModel.Comment>> callBack);
    }

    interface View extends IView {
        void addCommentSuccess(DefaultCommentModel.Comment comment);

        void addReplySuccess(DefaultCommentModel.Comment.Reply reply);

        void loadCommentListSuccess(RpCommentList commentList);

        void loadCommentListFailed(int code, String message);

        void loadMoreReplyListSuccess(List<DefaultCommentModel.Comment> replyList);

        void loadMoreReplyListFailed(int code, String message);
    }
}
