/*
 * Response wrapper whose payload carries a list of CustomizePublishContent items.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.CustomizePublishContent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定制版发布内容结构
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCustomizePublishContent extends BaseResponse<RpCustomizePublishContent.ResponseData> {
    @Data
    public class ResponseData{
    /**
     * Package-private field; Lombok's generated getter and setter are the public access path.
     */
    List<CustomizePublishContent> customizePublishContent;
    }
}
