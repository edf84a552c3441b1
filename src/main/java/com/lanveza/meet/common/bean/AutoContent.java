/*
 * Pairs an int id with text content; Lombok generates the accessors.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AutoContent {
    private int id;
    private String content;
}
