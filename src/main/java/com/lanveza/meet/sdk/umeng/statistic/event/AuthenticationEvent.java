/*
 * Records one step of an authentication flow as a statistics event, created through the Lombok
 * builder. getMap starts from the base event's map and adds the free-text info, the labels of the
 * action, the button and the entry page, whether a certification request was really sent, and the
 * dwell duration.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
@ToString
public class AuthenticationEvent extends BaseEvent {
    //具体内容
    String info;
    //动作停留时长
    long duration;
    //是否真的请求了接口
    boolean isRequestCert;
    //动作
    AuthenticationAction action;
    //按钮点击
    AuthenticationBtnClick btnClick;
    //页面入口
    AuthenticationPageIndex pageIndex;

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> map =super.getMap();
        map.put("info",info);
        // action, btnClick and pageIndex all have to be set before getMap, since each is turned
        // into its label here; a builder call that leaves any of them unset makes this method
        // throw.
        map.put("action",action.getDesc());
        map.put("isRequestCert",isRequestCert);
        map.put("btnClick",btnClick.getDesc());
        map.put("pageIndex",pageIndex.getDesc());
        map.put("duration",duration);
        return map;
    }

    @Override
    public String getEventId() {
        return "AuthenticationEvent";
    }
}
