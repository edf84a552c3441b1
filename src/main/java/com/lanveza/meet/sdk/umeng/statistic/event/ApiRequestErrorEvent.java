/*
 * Describes a failed API call as a statistics event, created through the Lombok builder or a
 * package-private all-arguments constructor. getMap starts from the base event's map and adds the
 * call's name, request parameters, HTTP status, business error code, failure-type label and
 * message, while getEventId gives the fixed name that identifies this event.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.ApiRequestFailedType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 接口请求失败事件
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
public class ApiRequestErrorEvent extends BaseEvent{
    //接口名称
    String apiName;
    //接口请求参数
    String requestParam;
    //http响应状态码
    int httpResponseStatus;
    //业务错误码
    int failedCode;
    //错误类型
    ApiRequestFailedType failedType;
    //错误信息
    String failedMsg;

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map =super.getMap();
        map.put("apiName",apiName);
        map.put("requestParam",requestParam);
        map.put("httpResponseStatus",httpResponseStatus);
        map.put("failedCode",failedCode);
        // failedType has to be set before getMap runs, because its label is read here and a null
        // value would throw.
        map.put("failedType",failedType.getDesc());
        map.put("failedMsg",failedMsg);
        return map;
    }

    @Override
    public String getEventId() {
        return "ApiRequestErrorEvent";
    }
}
