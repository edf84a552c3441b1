/*
 * Lombok data bean for one user's certificate record.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class Certificate {
    private Long id;
    private Long userId;
    private String name;
    private String mobile;
    private String portrait;
    private int type;
    private int status;
    private String comments;
    /**
     * Boxed, so unlike the primitive type and status it can hold null.
     */
    private Integer payAmount;
    private String createTime;
    private String updateTime;
}
