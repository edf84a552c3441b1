package com.lanveza.meet.sdk.pay.weixin;

import android.content.Context;

import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付. Sends the pay request our server signed to the WeChat app; WeChat answers through
 * wxapi.WXPayEntryActivity, which reports to {@link #listener}. If the request cannot be sent
 * (for example WeChat is not installed) the listener hears onFailure at once.
 */
public class WXPay {

    private static final WXPay INSTANCE = new WXPay();

    /**
     * The listener of the latest pay call, read by the WeChat callback activities.
     */
    public RechargeResultListener listener;

    public static WXPay getInstance() {
        return INSTANCE;
    }

    private WXPay() {
    }

    public void pay(Context context, String appId, String partnerId, String prepayId, String packageValue,
                    String nonceStr, String timeStamp, String sign, RechargeResultListener listener) {
        // The listener is stored before any early return, and a later pay call replaces it. Only
        // the latest call's listener hears the WeChat result.
        this.listener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        // The app id must be registered before sendReq for WeChat to accept the request.
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            if (listener != null) {
                listener.onFailure("未安装微信");
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // false means the request never reached WeChat. true only means WeChat was opened; the pay
        // result arrives later through WXPayEntryActivity.
        if (!api.sendReq(req) && listener != null) {
            listener.onFailure("支付错误");
        }
    }
}
