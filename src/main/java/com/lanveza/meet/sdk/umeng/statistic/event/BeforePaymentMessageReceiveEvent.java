/*
 * Describes a message received before payment as a statistics event: the builder fills its fields,
 * getMap adds them as entries to the map from BaseEvent, and getEventId gives the fixed name it is
 * reported under.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class BeforePaymentMessageReceiveEvent extends BaseEvent{
    String content;
    MessageType messageType;
    MessageReceiveAction action;
    MessageReceiveBtnClick btnClick;
    /**
     * All three enum fields must be set, since getDesc is called on each; content may be null and
     * is put in as is.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> data = super.getMap();
        data.put("content",content);
        data.put("messageType",messageType.getDesc());
        data.put("action",action.getDesc());
        data.put("btnClick",btnClick.getDesc());
        return data;
    }

    @Override
    public String getEventId() {
        return "BeforePaymentMessageReceiveEvent";
    }

}
