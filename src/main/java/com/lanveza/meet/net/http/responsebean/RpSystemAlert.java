/*
 * Data carries both a list of SystemAlert items and a single SystemAlertEvent, so one response
 * supplies both together.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.SystemAlert;
import com.lanveza.meet.common.event.SystemAlertEvent;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpSystemAlert extends BaseResponse<RpSystemAlert.ResponseData> {

    @Data
    public class ResponseData {
        List<SystemAlert> systemAlertList;
        SystemAlertEvent systemAlertEvent;
    }
}
