/*
 * Response whose data carries one Certificate object, certificateInfo, rather than a list.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Certificate;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpCertificateInfo extends BaseResponse<RpCertificateInfo.ResponseData> {

    @Data
    public class ResponseData {
        Certificate certificateInfo;
    }
}
