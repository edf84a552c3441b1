/*
 * Captures a guide page interaction as a statistics event, storing the page, button, action and a
 * time interval in the map built by BaseEvent.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageBtn;
import com.lanveza.meet.sdk.umeng.statistic.enums.GuidPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class GuidePageEvent extends BaseEvent{

    GuidPageIndex pageIndex;
    GuidPageBtn btnClick;
    GuidPageAction action;
    long timeInterval;
    /**
     * pageIndex, btnClick and action are read through getDesc, so each must be set; timeInterval
     * is a primitive and reads 0 if the builder never sets it.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> data = super.getMap();
        data.put("pageIndex",pageIndex.getDesc());
        data.put("btnClick",btnClick.getDesc());
        data.put("action",action.getDesc());
        data.put("timeInterval",timeInterval);
        return data;
    }

    @Override
    public String getEventId() {
        return "GuidePageEvent";
    }
}
