/*
 * Records a software-update prompt as an analytics event, built with the builder and flattened by
 * getMap into the base class's parameter map under a fixed id.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.lanveza.meet.sdk.umeng.statistic.enums.SoftUpdateType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class SoftUpdateEvent extends BaseEvent {
    /**
     * 更新的类型
     */
    SoftUpdateType softUpdateType;
    /**
     * 更新的内容
     */
    String updateContent;
    /**
     * 更新的版本
     */
    String version;
    /**
     * 执行的操作
     */
    SoftUpdateAction action;
    /**
     * 更新面板点击的按钮
     */
    SoftUpdateBtnClick btnClick;

    @Override
    public String getEventId() {
        return "SoftUpdateEvent";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = super.getMap();
        // The field is softUpdateType but its key is "updateType"; each enum is sent as its
        // description.
        params.put("updateType", this.softUpdateType.getDesc());
        params.put("updateContent", this.updateContent);
        params.put("version", this.version);
        // action and btnClick are dereferenced here, so both need values even when no button was
        // clicked.
        params.put("action", this.action.getDesc());
        params.put("btnClick", this.btnClick.getDesc());
        return params;
    }
}
