package com.lanveza.meet.common.bean;

import lombok.Data;

/**
 * 微信支付下单结果: the signed parameters handed to WXPay as they are.
 */
@Data
public class PayResponse {
    /**
     * Passed unchanged; altering any value invalidates the paySign signature over them.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packAge;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
}
