/*
 * Packs one login attempt into an analytics event: the builder sets result, type and remark, and
 * getMap adds them to the base class's parameter map under the id "LoginEvent".
 */
package com.lanveza.meet.sdk.umeng.statistic.event;

import com.lanveza.meet.sdk.umeng.statistic.enums.LoginResult;
import com.lanveza.meet.sdk.umeng.statistic.enums.LoginType;
import com.lanveza.meet.sdk.umeng.statistic.event.base.BaseEvent;

import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
public class LoginEvent extends BaseEvent {
    /**
     * 登录结果
     */
    LoginResult loginResult;
    /**
     * 登录的类型
     */
    LoginType loginType;
    /**
     * 登录备注（信息内容：手机号等）
     */
    String comments;

    @Override
    public String getEventId() {
        return "LoginEvent";
    }

    @Override
    public Map<String, Object> getMap() {
        Map<String, Object> params = super.getMap();
        // The result goes out as its code and the type as its description; both must be non-null
        // here.
        params.put("loginResult", this.loginResult.getCode());
        params.put("loginType", this.loginType.getDesc());
        params.put("comments", this.comments);
        return params;
    }

}
