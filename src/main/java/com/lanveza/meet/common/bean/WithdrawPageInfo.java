package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * 提现页面信息. Amounts are in 麦粒.
 */
@Data
public class WithdrawPageInfo {
    /**
     * 可提现
     */
    private double withdrawCanSum;
    /**
     * 绑定小号的可提现, shown only when above 0.
     */
    private double withdrawCanSumSmallAccount;
    /**
     * 已提现
     */
    private double withdrawHasSum;
    /**
     * 提现审核中
     */
    private double withdrawAuditingCredit;
    /**
     * 每次提现须为此数的整数倍.
     */
    private int minWithdrawCredit;
    /**
     * YesOrNoEnum codes (1 开放, 0 未开放).
     */
    private int isAlipayOpen;
    /**
     * Each channel has its own switch, so both, either or neither may be open at once.
     */
    private int isWechatOpen;
}
