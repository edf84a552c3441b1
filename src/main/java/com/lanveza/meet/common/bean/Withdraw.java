package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * 提现记录
 */
@Data
public class Withdraw {
    /**
     * type decides which of alipayUserId and wechatOpenId identifies the payout account.
     */
    private String orderId;
    /**
     * 1 支付宝, otherwise 微信.
     */
    private int type;
    private String alipayUserId;
    private String wechatOpenId;
    /**
     * 金额(元)
     */
    private Double cash;
    /**
     * WithdrawStatusEnum code.
     */
    private int status;
    /**
     * 审核说明 / 驳回原因
     */
    private String comments;
    private String updateTime;
}
