/*
 * Holds a title and four text entries, with Lombok generating their accessors.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class GuideWordBean {

    String title;

    String one;

    String two;

    String three;

    String four;
}
