package com.lanveza.meet.sdk.pay.inte;

/**
 * Callback for the result of a recharge; success carries the order number and transaction number,
 * failure only a message.
 */
public interface RechargeResultListener {

    /**
     * 充值成功
     * @param orderId  订单号
     * @param transaction_id  交易号
     */
    void onSuccess(String orderId,String transaction_id);

    /**
     * 充值失败
     * @param returnMsg   返回信息
     */
    void onFailure(String returnMsg);
}
