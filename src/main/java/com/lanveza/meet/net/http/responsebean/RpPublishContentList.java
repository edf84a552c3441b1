/*
 * Data wraps a list of PublishContent items named publishContentList, the list counterpart of
 * RpPublishContent.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContentList extends BaseResponse<RpPublishContentList.ResponseData> {

    @Data
    public class ResponseData {
        List<PublishContent> publishContentList;
    }
}
