/*
 * Receives WeChat responses through the socialize callback activity. For payment responses only,
 * it maps errCode to the WXPay listener: 0 reports success, -2 reports a cancel and -1 reports an
 * error, both with a long toast. Any other code is ignored.
 */
package com.lanveza.meet.wxapi;

import android.util.Log;
import android.widget.Toast;

import com.lanveza.meet.sdk.pay.weixin.WXPay;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信回调类
 */
public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onResp(BaseResp resp) {
        // The superclass handles the response first, so its own processing still runs for every
        // response type.
        super.onResp(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d("WXEntryActivity", "onPayFinish,errCode=" + resp.errCode);
            if (resp.errCode == 0) {
                WXPay.getInstance().listener.onSuccess(resp.errCode + "", "支付成功");
            } else if (resp.errCode == -2) {
                WXPay.getInstance().listener.onFailure("取消支付");
                Toast.makeText(WXEntryActivity.this, "取消支付", Toast.LENGTH_LONG).show();
            } else if (resp.errCode == -1) {
                WXPay.getInstance().listener.onFailure("支付错误");
                Toast.makeText(WXEntryActivity.this, "支付错误", Toast.LENGTH_LONG).show();
            }
        }
    }
}
