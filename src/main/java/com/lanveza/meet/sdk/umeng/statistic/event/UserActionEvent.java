/*
 * Records a user action on a page as an analytics event; getMap reports the info text plus the
 * login type, page and action descriptions on top of the base class's entries.
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.PageName;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserActionLoginType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class UserActionEvent extends BaseEvent {
    /**
     * 信息内容, 例如: 点击的哪个头像,点击的哪个tab....
     */
    String info;
    /**
     * 页面名称
     */
    PageName pageName;
    /**
     * 事件
     */
    UserAction action;
    /**
     * 登录方式
     */
    UserActionLoginType loginType;
    /**
     * 性别
     */
    int gender;
    /**
     * 是否购买过VIP
     */
    boolean isPaymentUser;

    @Override
    public String getEventId() {
        // The id is a fixed string and does not vary with the page or action.
        return "UserActionEvent";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = super.getMap();
        params.put("info", this.info);
        // The three enum fields are read through getDesc, so each must be set by the builder
        // before getMap runs.
        params.put("loginType", this.loginType.getDesc());
        params.put("pageName", this.pageName.getDesc());
        params.put("action", this.action.getDesc());
        return params;
    }
}
