/*
 * Response whose data carries one PublishContent object, publishContent, rather than the list form
 * in RpPublishContentList.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.PublishContent;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpPublishContent extends BaseResponse<RpPublishContent.ResponseData> {

    @Data
    public class ResponseData {
        PublishContent publishContent;
    }
}
