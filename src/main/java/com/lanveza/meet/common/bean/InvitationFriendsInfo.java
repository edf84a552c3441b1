/*
 * Holds per-level friend counts and VIP exchange counts as ints that default to zero.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class InvitationFriendsInfo {
    private int friendsOneLevelCount;
    private int friendsTwoLevelCount;
    private int friendsThreeLevelCount;
    private int canUseExchangeVipCount;
    private int hasExchangeVipCount;
}
