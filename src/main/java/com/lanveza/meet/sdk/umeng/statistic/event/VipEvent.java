/*
 * Describes one membership tracking event: getMap starts from the base event's map and adds the
 * extra info, usage duration, charge flag and the descriptions of the action, button and page
 * values, and getEventId gives a fixed id.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.VipAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 会员模块埋点
 */
@EqualsAndHashCode(callSuper = true)
@Data
@Builder
public class VipEvent extends BaseEvent {
    String info;//附加信息
    long duration;//使用时长
    boolean isChargeVip;//是（C端）VIP/否(S端)VIP
    VipAction action;//用户操作行为
    VipBtnClick btnClick;//用户点击按钮
    VipPageIndex pageIndex;//页面位置
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> properties = super.getMap();
        properties.put("info",info);
        properties.put("isChargeVip",isChargeVip);
        // Action, button and page must all be set before getMap is called, because each one is
        // dereferenced for its description.
        properties.put("action",action.getDesc());
        properties.put("btnClick",btnClick.getDesc());
        properties.put("pageIndex",pageIndex.getDesc());
        properties.put("duration",duration);
        return properties;
    }

    @Override
    public String getEventId() {
        return "VipEvent";
    }
}
