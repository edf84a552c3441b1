/*
 * Holds a min and max pair as boxed Integers, so each bound can be null.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class LimitInteger {

    private Integer min;
    private Integer max;
}
