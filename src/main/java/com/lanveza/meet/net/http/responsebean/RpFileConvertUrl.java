/*
 * Response wrapper whose payload carries one converted file address as a string.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件转换地址响应体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpFileConvertUrl extends BaseResponse<RpFileConvertUrl.ResponseData> {
    @Data
    public class ResponseData{
        String fileUrl;
    }
}
