/*
 * Records a charge attempt as a statistics event, adding its outcome, timing and payment details
 * to the base event's map under fixed keys.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.ChargeAction;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class ChargeEvent extends BaseEvent {
    String info; //更多信息
    ChargeAction action; //活动
    long duration;//耗时
    boolean isChargeSuccess;//是否充值成功
    String type;//支付类型
    String style;//充值类型


    /**
     * Only action is dereferenced, so it must be set; duration and isChargeSuccess read 0 and
     * false when the builder leaves them unset, and are boxed on insert.
     */
    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> data = super.getMap();
        data.put("info", info);
        data.put("action", action.getDesc());
        data.put("isChargeSuccess", isChargeSuccess);
        data.put("type", type);
        data.put("style", style);
        data.put("duration", duration);
        return data;
    }

    @Override
    public String getEventId() {
        return "ChargeEvent";
    }
}
