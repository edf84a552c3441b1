/*
 * Generic envelope that the Rp classes here extend, each binding T to its nested ResponseData.
 */
package com.lanveza.meet.net.http.responsebean;

import lombok.Data;

/**
 * 接口返回的公共结构：code为业务状态码（ResponseCode.SUCCESS即0为成功），msg为提示信息，data为业务数据
 */
@Data
public class BaseResponse<T> {
    int code;
    String msg;
    T data;
}
