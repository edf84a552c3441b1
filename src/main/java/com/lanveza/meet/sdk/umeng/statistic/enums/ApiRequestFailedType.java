/*
 * Kinds of failed request for statistics, coded 0 to 2 with Chinese labels, read through the
 * Lombok-generated getCode and getDesc.
 */
package com.lanveza.meet.sdk.umeng.statistic.enums;

import lombok.Getter;

/**
 * 接口请求失败类型
 */
@Getter
public enum ApiRequestFailedType {
    HTTP_STATUS_NOT_200(0,"http状态码非200"),
    TIME_OUT(1,"请求超时"),
    RESULT_NOT_SUCCESS(2,"业务返回失败"),
    ;
    int code;
    String desc;

    ApiRequestFailedType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
