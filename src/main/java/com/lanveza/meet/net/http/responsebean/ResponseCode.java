/*
 * Response code constants; SUCCESS is defined as 0.
 */
package com.lanveza.meet.net.http.responsebean;

/**
 * 响应码返回定义
 */

public interface ResponseCode {

    int SUCCESS = 0;
}
