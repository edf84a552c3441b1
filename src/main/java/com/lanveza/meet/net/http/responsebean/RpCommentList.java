/*
 * Pairs a list of comments with allCommentCount, a separate int total, so the count comes from the
 * response rather than from the list's size.
 */
package com.lanveza.meet.net.http.responsebean;

import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpCommentList extends BaseResponse<RpCommentList.ResponseData> {

    @Data
    public class ResponseData {
        List<DefaultCommentModel.Comment> commentList;
        int allCommentCount;
    }
}
