/*
 * Response wrapper whose payload carries an array of converted file addresses.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文件响应体
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpImageConvertUrls extends BaseResponse<RpImageConvertUrls.ResponseData> {
    @Data
    public class ResponseData{
        String[] fileUrls;
    }
}
