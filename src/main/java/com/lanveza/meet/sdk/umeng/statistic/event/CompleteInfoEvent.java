/*
 * Reports a step of the complete-info pages as a statistics event; getMap merges the page index,
 * action and click descriptions and the free text into the base map.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.CompleteInfoPageIndex;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode compare BaseEvent's state as well as the fields
 * below.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class CompleteInfoEvent extends BaseEvent {

    String info; //更多信息
    CompleteInfoPageAction action;//动作
    CompleteInfoPageBtnClick btnClick; //点击
    CompleteInfoPageIndex pageIndex;//页面次序

    /**
     * action, btnClick and pageIndex must all be non-null because each is read through getDesc;
     * only info may be left null.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> data = super.getMap();
        data.put("info", info);
        data.put("action", action.getDesc());
        data.put("btnClick", btnClick.getDesc());
        data.put("pageIndex", pageIndex.getDesc());
        return data;
    }

    @Override
    public String getEventId() {
        return "CompleteInfoEvent";
    }
}
