/*
 * Data carries a single DefaultCommentModel.Comment.Reply, matching the type that addReply hands
 * back.
 */
package com.lanveza.meet.net.http.responsebean;

import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpReply extends BaseResponse<RpReply.ResponseData> {

    @Data
    public class ResponseData {
        DefaultCommentModel.Comment.Reply reply;
    }
}
