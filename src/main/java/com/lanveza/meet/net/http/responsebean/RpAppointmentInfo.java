/*
 * Response bean wrapping one Appointment as appointmentInfo. Lombok generates accessors, and
 * equality includes the BaseResponse fields.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Appointment;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RpAppointmentInfo extends BaseResponse<RpAppointmentInfo.ResponseData>{

    @Data
    public class ResponseData{
        Appointment appointmentInfo;
    }

}
