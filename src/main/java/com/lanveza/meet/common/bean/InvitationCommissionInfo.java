/*
 * Holds four commission amounts as strings, with Lombok-generated accessors and equality.
 */
package com.lanveza.meet.common.bean;

import lombok.Data;

@Data
public class InvitationCommissionInfo {
    private String canWithdraw;
    private String withdrawing;
    private String hasWithdraw;
    private String totalIncome;
}
