/*
 * Shows a full-screen recharge dialog where the user picks Alipay or WeChat Pay and then pays a
 * given amount. createRechargeDialog inflates the layout, binds the two selection images and
 * routes clicks on six views through one listener. The pay button calls rechargeMoney, which asks
 * the server for order data through HttpModelUtil and passes the reply to the matching payment SDK
 * together with the caller's RechargeResultListener. One shared instance holds the chosen method
 * and the bound views, so each new dialog opens with the method picked last time and overwrites
 * the view fields.
 */
package com.lanveza.meet.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.PayResponse;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.sdk.pay.ali.Alipay;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.sdk.pay.weixin.WXPay;

/*******************************************************************************
 * 功能描述: 充值 VIP 对话框
 ******************************************************************************/
public class RechargeVipDialog {


    /**
     * Log tag used when printing the WeChat order response.
     */
    private final String TAG = RechargeVipDialog.class.getSimpleName();
    /**
     * Root layout of the dialog, rebound each time a dialog is created.
     */
    private ConstraintLayout cl_bac;
    //支付宝　还是　微信 支付
    private ImageView iv_alipay_select, iv_wechat_select;

    /**
     * Lazily created shared instance; it also carries mIsAlipay from one dialog to the next.
     */
    private static RechargeVipDialog instance;

    private RechargeVipDialog() {
    }

    /**
     * Creates the instance on first call and returns that same object afterwards.
     */
    public static RechargeVipDialog getInstance() {
        if (instance == null) {
            instance = new RechargeVipDialog();
        }
        return instance;
    }

    //默认是ali pay
    private boolean mIsAlipay = true;

    /**
     * 充值 dialog
     *
     * @param context      context
     * @param man          传给支付接口的 id
     * @param totalNum     金额
     * @param payFor       支付用途
     * @param listener     recharge result listener
     */
    public void createRechargeDialog(final Activity context,  String man, double totalNum, PayForEnum payFor, RechargeResultListener listener) {
        // With no Activity there is nothing to attach the dialog to, so the message is built from
        // the app-wide context in RuntimeData instead.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // The views are looked up from this new dialog, so the fields always point at the dialog
        // shown last.
        LDialog ldialog = new LDialog(context, R.layout.dialog_recharge_vip).with();
        cl_bac = (ConstraintLayout) ldialog.getView(R.id.cl_bac);
        iv_alipay_select = (ImageView) ldialog.getView(R.id.iv_alipay_select);
        iv_wechat_select = (ImageView) ldialog.getView(R.id.iv_wechat_select);

        // Restores the last chosen method as the highlighted option; on the first dialog that is
        // Alipay, because mIsAlipay starts true.
        iv_alipay_select.setSelected(mIsAlipay);
        iv_wechat_select.setSelected(!mIsAlipay);

        // Half-opaque mask, full width and height, centered, transparent background; only the six
        // ids listed at the end of the chain reach the listener.
        ldialog.setMaskValue(0.5f).setHeightRatio(1).
                setWidthRatio(1).setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate).
                setBgColor(Color.TRANSPARENT).
                setOnClickListener((view, LDialog) -> {

                    // The listener's second argument is the dialog that was clicked, and it is
                    // used to reach the pay button and to dismiss.
                    switch (view.getId()) {
                        // The selection image and the Alipay icon both pick Alipay, so either tap
                        // gives the same state.
                        case R.id.iv_alipay_select:
                        case R.id.iv_alipay://阿里
                            mIsAlipay = true;
                            iv_alipay_select.setSelected(true);
                            iv_wechat_select.setSelected(false);
                            // Picking a method enables the pay button again, in case it was left
                            // disabled.
                            LDialog.getView(R.id.tv_pay).setEnabled(true);
                            break;
                        case R.id.iv_wechat_select:
                        case R.id.iv_wechat://wechat

                            mIsAlipay = false;
                            iv_alipay_select.setSelected(false);
                            iv_wechat_select.setSelected(true);
                            LDialog.getView(R.id.tv_pay).setEnabled(true);
                            break;
                        case R.id.tv_pay://充值

                            // Disables the pay button so repeated taps cannot start a second order
                            // while this one is pending; the failure callbacks enable it again.
                            view.setEnabled(false);
                            rechargeMoney(context,  man, totalNum, payFor, LDialog, listener);

                            break;
                        case R.id.tv_back:

                            // Closes the dialog without paying; the listener is not called.
                            LDialog.dismiss();
                            break;
                        default:
                            break;
                    }

                }, R.id.iv_alipay_select, R.id.iv_wechat_select, R.id.tv_pay, R.id.iv_wechat, R.id.iv_alipay, R.id.tv_back)
                .show();
    }


    /**
     * Uses mIsAlipay as it stands at tap time to choose the order request and the SDK; both
     * branches pass the same amount, purpose and id to the server.
     */
    private void rechargeMoney(final Activity context,  String man, double totalNum, PayForEnum payFor, LDialog LDialog, RechargeResultListener listener) {
        if (mIsAlipay) {//ali pay
            HttpModelUtil.getInstance().payAlipay(totalNum, 0d, payFor, man, new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The server reply string is handed as-is to the Alipay SDK, and the listener
                    // receives the payment result from there; the dialog closes right after the
                    // hand-off.
                    Alipay.getInstance().pay(context, data, listener);
                    LDialog.dismiss();
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // Shows the server message and enables the pay button again so the user can
                    // retry or switch method, then keeps the base failure handling.
                    ToastUtil.toastShortMessage(msg);
                    LDialog.getView(R.id.tv_pay).setEnabled(true);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Sends the same Alipay request again and reuses this callback, so success and
                    // failure are handled the same way on retry.
                    HttpModelUtil.getInstance().payAlipay(totalNum, 0d, payFor, man, this);
                }
            });
        } else {//wechat pay
            // The WeChat order reply arrives as a PayResponse whose fields are the signed
            // parameters the WeChat SDK needs.
            HttpModelUtil.getInstance().payWechat(totalNum, 0d, payFor,  man, new ResponseCallBack<PayResponse>() {
                @Override
                public void onSuccess(PayResponse data) {
                    LogUtil.d(TAG, "data == " + data.toString());
                    // Passes app id, partner id, prepay id, package, nonce, timestamp and
                    // signature in the order the WXPay method takes them.
                    WXPay.getInstance().pay(context, data.getAppId(), data.getPartnerId(),
                            data.getPrepayId(), data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(), listener);
                    LDialog.dismiss();
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // Same recovery as the Alipay branch: show the message and enable the pay
                    // button again.
                    ToastUtil.toastShortMessage(msg);
                    LDialog.getView(R.id.tv_pay).setEnabled(true);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Sends the same WeChat request again with this callback.
                    HttpModelUtil.getInstance().payWechat(totalNum, 0d, payFor, man, this);
                }
            });
        }
    }
}
