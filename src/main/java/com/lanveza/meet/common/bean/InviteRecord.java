/*
 * Holds the display fields of one invite entry, all as strings, with Lombok-generated accessors.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class InviteRecord{
	private String photos;
    private String nickname;
    private String createTime;
    private String timeLabel;
    private String giftName;
    private String giftUrl;
}
