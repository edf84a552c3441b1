package com.lanveza.meet.sdk.pay.ali;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;

import java.util.Map;

/**
 * 支付宝支付. The order string signed by our server is handed to the Alipay SDK off the main thread
 * (payV2 blocks until the user is done); the outcome reaches the listener on the main thread.
 */
public class Alipay {
    private static final String TAG = Alipay.class.getSimpleName();

    /** 支付成功 */
    private static final String STATUS_SUCCESS = "9000";
    /** 用户取消 */
    private static final String STATUS_CANCEL = "6001";

    private static final Alipay INSTANCE = new Alipay();

    public static Alipay getInstance() {
        return INSTANCE;
    }

    private Alipay() {
    }

    /**
     * Only resultStatus 9000 counts as paid; onSuccess then gets the merchant order number
     * (out_trade_no) and Alipay's trade number (trade_no) from the result JSON, "" when absent.
     */
    public void pay(Activity activity, String orderInfo, RechargeResultListener listener) {
        // payV2 blocks until the user leaves the Alipay screen, so it must not run on the main
        // thread.
        AppExecutorsUtil.getInstance().networkIO().execute(() -> {
            // The true argument lets the SDK show its own loading indicator while the payment
            // starts.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            LogUtil.d(TAG, "pay result: " + result);
            AppExecutorsUtil.getInstance().mainThread().execute(() -> {
                // With no listener, the outcome is only logged.
                if (listener == null) {
                    return;
                }
                if (STATUS_SUCCESS.equals(status)) {
                    // A 9000 status with a missing or unparsable result still calls onSuccess,
                    // with "" for both numbers.
                    JsonObject response = responseOf(result.get("result"));
                    listener.onSuccess(field(response, "out_trade_no"), field(response, "trade_no"));
                } else if (STATUS_CANCEL.equals(status)) {
                    listener.onFailure("取消支付");
                } else {
                    // Any status other than 9000 or 6001 is a failure. The SDK's memo is passed on
                    // as the message, or "支付失败" when the memo is empty.
                    String memo = result.get("memo");
                    listener.onFailure(TextUtils.isEmpty(memo) ? "支付失败" : memo);
                }
            });
        });
    }

    /**
     * Returns the object under alipay_trade_app_pay_response, or null when the string is empty,
     * the JSON does not parse, or the key is absent.
     */
    private static JsonObject responseOf(String resultJson) {
        JsonObject root = TextUtils.isEmpty(resultJson) ? null : JsonUtil.fromJson(resultJson, JsonObject.class);
        return root == null ? null : root.getAsJsonObject("alipay_trade_app_pay_response");
    }

    private static String field(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        // A null object, a missing key and a JSON null all give "".
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
