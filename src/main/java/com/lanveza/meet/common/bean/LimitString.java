/*
 * Holds a start and end time pair as unparsed strings.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class LimitString {

    private String startTime;
    private String endTime;
}
