/*
 * Describes an active user as an analytics event: name, id and gender go into the map as stored,
 * while the VIP and authentication enums go as their descriptions, added to the base class's
 * entries.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.AuthenticationType;
import com.lanveza.meet.sdk.umeng.statistic.enums.VipType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class UserActiveEvent extends BaseEvent {
    /**
     * 用户名
     */
    String userName;
    /**
     * 用户id
     */
    Long userId;
    /**
     * 性别
     */
    int gender;
    /**
     * vip 类型
     */
    VipType vipType;
    /**
     * 认证类型
     */
    AuthenticationType authenticationType;

    @Override
    public String getEventId() {
        return "UserActiveEvent";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = super.getMap();
        params.put("userName", this.userName);
        // gender is autoboxed to Integer on the next line; userId is already a boxed Long.
        params.put("userId", this.userId);
        params.put("gender", this.gender);
        // vipType and authenticationType must be non-null, since getDesc is called on each.
        params.put("vipType", this.vipType.getDesc());
        params.put("authenticationType", authenticationType.getDesc());
        return params;
    }
}
