// Stand-in for CommentView (com.jidcoo.android.widget.commentview): not on Maven Central here; only the members the app calls.
package com.jidcoo.android.widget.commentview.defaults;

import java.util.List;

import lombok.Data;

/** A page of comments; each comment carries its loaded replies. Also the app's JSON shape. */
@Data
public class DefaultCommentModel {
    private List<Comment> comments;

    @Data
    public static class Comment {
        private long id;
        private long fid;
        private long pid;
        private long movementId;
        private long date;
        private String posterName;
        private String comment;
        private int prizes;
        private List<Reply> replies;

        @Data
        public static class Reply {
            private long id;
            /** id of the top-level comment */
            private long kid;
            private long commentId;
            private long pid;
            private long date;
            private String replierName;
            private String reply;
            private int prizes;
        }
    }
}
