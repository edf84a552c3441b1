/*
 * Picture record whose int status and type start at 0; Lombok generates accessors.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class BeautifulPic {

    private Long id;
    private String title;
    private String picUrls;
    private int status;
    private int type;
}
