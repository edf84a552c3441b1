/*
 * Activity that the WeChat SDK opens to deliver a payment result. onCreate and onNewIntent pass
 * the launching intent to an IWXAPI, which calls back into onReq or onResp. onResp reports payment
 * codes 0, -1 and -2 to the WXPay listener and shows toasts; on success it also posts a tagged
 * RxBus event. The activity finishes after every response.
 */
package com.lanveza.meet.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.event.WeChatPayMessageEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.sdk.pay.weixin.WXPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API must exist before handleIntent can dispatch the callback; it is created here
        // without an app id.
        wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent pointing at the newest delivery when this
        // instance is reused.
        setIntent(intent);
        wxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.d("WXApi", "onReq :::: " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("WXApi", "onResp, errCode = " + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only 0, -1 and -2 are handled; any other code reaches the default and leaves the
            // listener uncalled.
            switch (baseResp.errCode) {
                case 0:
                    WXPay.getInstance().listener.onSuccess(baseResp.errCode + "", "支付成功");
                    ToastUtil.toastShortMessage("充值成功");
                    // 充值成功回调
                    RxBus.get().send(Constants.WECHAT_PAY_AUTH_SUCCESS, WeChatPayMessageEvent.builder().build());
                    break;
                case -1:
                    WXPay.getInstance().listener.onFailure("支付错误");
                    // The error and cancel cases each show two toasts, one long and one short.
                    Toast.makeText(WXPayEntryActivity.this, "支付错误", Toast.LENGTH_LONG).show();
                    ToastUtil.toastShortMessage("支付发生错误");
                    break;
                case -2:
                    WXPay.getInstance().listener.onFailure("取消支付");
                    Toast.makeText(WXPayEntryActivity.this, "取消支付", Toast.LENGTH_LONG).show();
                    ToastUtil.toastShortMessage("取消支付");
                    break;
                default:
                    break;
            }
        }
        // Runs for every response, including non-payment types, so the activity never stays open
        // after a callback.
        finish();
    }
}
