/*
 * Builds and drives a full-screen recharge dialog that offers six charge packages from
 * RuntimeData, a choice of Alipay or WeChat payment, and an agreement checkbox.
 * createRechargeDialog finds the views through initView, wires a single click listener for every
 * clickable view and then restores the last chosen package with changeSelect. The pay button leads
 * to rechargeMoney, which checks the agreement, asks the server for a payment order through
 * HttpModelUtil and hands that order to the Alipay or WXPay SDK. One shared instance keeps the
 * selected package and payment method between dialogs, and charge statistics are reported at each
 * step.
 */
package com.lanveza.meet.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.ChargeListBean;
import com.lanveza.meet.common.bean.PayResponse;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.enums.WebviewInfoEnum;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.sdk.pay.ali.Alipay;
import com.lanveza.meet.sdk.pay.inte.RechargeResultListener;
import com.lanveza.meet.sdk.pay.weixin.WXPay;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.ChargeAction;
import com.lanveza.meet.sdk.umeng.statistic.event.ChargeEvent;

import java.util.List;

/**
 * The singleton is created on the first getInstance call; because the same object serves every
 * dialog, the view fields always point at the most recently built dialog.
 */
public class RechargeDialog {
    private final String TAG = RechargeDialog.class.getSimpleName();
    private static RechargeDialog instance = null;
    private RechargeDialog() {
    }
    public static RechargeDialog getInstance() {
        if (instance == null) {
            instance = new RechargeDialog();
        }
        return instance;
    }

    /**
     * Index into chargeList, not a view position; the default of 1 corresponds to view row 4.
     */
    private int mCurrentSelect = 1;
    /**
     * True selects Alipay and false selects WeChat; the value survives between dialogs because the
     * instance is shared.
     */
    private boolean mIsAlipay = true;
    private ConstraintLayout cl_0, cl_1, cl_2, cl_3, cl_4, cl_5;
    private TextView tv_money0, tv_money1, tv_money2, tv_money3, tv_money4, tv_money5;
    private TextView tv_pay0, tv_pay1, tv_pay2, tv_pay3, tv_pay4, tv_pay5;

    private ImageView iv_alipay_select, iv_wechat_select,iv_argument_select;

    /**
     * Reloaded from RuntimeData on every initView call, and it must hold at least six entries,
     * since indices 0 to 5 are read directly.
     */
    private List<ChargeListBean> chargeList;
    /**
     * Time in milliseconds when the dialog was built; every duration sent with a charge event is
     * measured from this moment.
     */
    long dialogTime=0;


    /**
     * Returns null after showing a toast when the activity is null; otherwise it returns the
     * dialog, which is already shown.
     */
    public LDialog createRechargeDialog(Activity context, RechargeResultListener listener) {


        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }

        LDialog lDialog = new LDialog(context, R.layout.dialog_recharge).with();


        // initView must run before the listener is wired and before changeSelect, because both use
        // the view fields it fills in.
        initView(lDialog);
        dialogTime=System.currentTimeMillis();
        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.DIALOG).build());

        // The listener is registered only for the view ids listed after the lambda, so any new
        // clickable view has to be added both to that list and to the switch.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog) -> {
                    //在此添加监听器
                    switch (view.getId()) {
                        // Each package row passes its view position, and changeSelect turns that
                        // position into a chargeList index.
                        case R.id.cl_0:
                            changeSelect(0);
                            break;
                        case R.id.cl_1:
                            changeSelect(1);
                            break;
                        case R.id.cl_2:
                            changeSelect(2);
                            break;
                        case R.id.cl_3:
                            changeSelect(3);
                            break;
                        case R.id.cl_4:
                            changeSelect(4);
                            break;
                        case R.id.cl_5:
                            changeSelect(5);
                            break;
                        // The radio mark and the icon share one case, so a tap on either changes
                        // the method and keeps exactly one of the two marks selected.
                        case R.id.iv_alipay_select:
                        case R.id.iv_alipay:
                            mIsAlipay = true;
                            iv_alipay_select.setSelected(true);
                            iv_wechat_select.setSelected(false);
                            break;
                        case R.id.iv_wechat_select:
                        case R.id.iv_wechat:
                            mIsAlipay = false;
                            iv_alipay_select.setSelected(false);
                            iv_wechat_select.setSelected(true);
                            break;
                        // Flips the stored agreement flag and mirrors the new value on the
                        // checkbox; rechargeMoney reads the same stored flag.
                        case R.id.iv_argument_select:
                            boolean isArgument = SpConfig.getInstance().getArgumentConfig();
                            iv_argument_select.setSelected(!isArgument);
                            SpConfig.getInstance().setArgumentConfig(!isArgument);
                            break;
                        // Reports a close event carrying the time the dialog was open.
                        case R.id.tv_back:
                            dialog.dismiss();
                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.CLOSE_DIALOG).duration(System.currentTimeMillis()-dialogTime).build());
                            break;
                        case R.id.tv_argument:
                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.LOOK_AGREE).duration(System.currentTimeMillis()-dialogTime).build());
                            ToWebViewActivityUtil.withInfo(WebviewInfoEnum.CHARGE_AGREE);
                            break;
                        // The listener and activity captured from createRechargeDialog are passed
                        // on, so the payment result goes back to the original caller.
                        case R.id.tv_pay:
                            rechargeMoney(listener, dialog, context);
                            break;
                    }
                }, R.id.cl_0, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.cl_4, R.id.cl_5
                        , R.id.iv_alipay_select, R.id.iv_wechat_select
                        , R.id.iv_argument_select
                        , R.id.tv_argument, R.id.tv_pay
                        , R.id.iv_wechat, R.id.iv_alipay
                        , R.id.tv_back
                )
                .show();

        // Turns the remembered index back into a view position, overriding the cl_0 default set in
        // initView; with the default index 1 this selects row 4.
        changeSelect(5-mCurrentSelect);
        return lDialog;
    }

    /**
     * Reads the charge list, binds the package views and sets the initial selection and checkbox
     * state; it must be called before any other method touches the view fields.
     */
    private void initView(LDialog lDialog) {
        chargeList= RuntimeData.getInstance().getChargeList();
        TextView tv_discount0=lDialog.getView(R.id.tv_discount0);
        TextView tv_discount1=lDialog.getView(R.id.tv_discount1);
        TextView tv_discount2=lDialog.getView(R.id.tv_discount2);
        TextView tv_discount3=lDialog.getView(R.id.tv_discount3);
        TextView tv_discount4=lDialog.getView(R.id.tv_discount4);
        TextView tv_discount5=lDialog.getView(R.id.tv_discount5);


        cl_0 = lDialog.getView(R.id.cl_0);
        cl_1 = lDialog.getView(R.id.cl_1);
        cl_2 = lDialog.getView(R.id.cl_2);
        cl_3 = lDialog.getView(R.id.cl_3);
        cl_4 = lDialog.getView(R.id.cl_4);
        cl_5 = lDialog.getView(R.id.cl_5);

        tv_money0 = lDialog.getView(R.id.tv_money0);
        tv_money1 = lDialog.getView(R.id.tv_money1);
        tv_money2 = lDialog.getView(R.id.tv_money2);
        tv_money3 = lDialog.getView(R.id.tv_money3);
        tv_money4 = lDialog.getView(R.id.tv_money4);
        tv_money5 = lDialog.getView(R.id.tv_money5);

        tv_pay0 = lDialog.getView(R.id.tv_pay0);
        tv_pay1 = lDialog.getView(R.id.tv_pay1);
        tv_pay2 = lDialog.getView(R.id.tv_pay2);
        tv_pay3 = lDialog.getView(R.id.tv_pay3);
        tv_pay4 = lDialog.getView(R.id.tv_pay4);
        tv_pay5 = lDialog.getView(R.id.tv_pay5);
        // The rows are filled in reverse: view row p shows chargeList entry 5 - p, so row 0 shows
        // entry 5 and row 5 shows entry 0.
        tv_discount0.setText(chargeList.get(5).getDiscountInfo());
        tv_discount1.setText(chargeList.get(4).getDiscountInfo());
        tv_discount2.setText(chargeList.get(3).getDiscountInfo());
        tv_discount3.setText(chargeList.get(2).getDiscountInfo());
        tv_discount4.setText(chargeList.get(1).getDiscountInfo());
        tv_discount5.setText(chargeList.get(0).getDiscountInfo());
        tv_money0.setText(chargeList.get(5).getAmountLabel());
        tv_money1.setText(chargeList.get(4).getAmountLabel());
        tv_money2.setText(chargeList.get(3).getAmountLabel());
        tv_money3.setText(chargeList.get(2).getAmountLabel());
        tv_money4.setText(chargeList.get(1).getAmountLabel());
        tv_money5.setText(chargeList.get(0).getAmountLabel());
        tv_pay0.setText(chargeList.get(5).getAmountDesc());
        tv_pay1.setText(chargeList.get(4).getAmountDesc());
        tv_pay2.setText(chargeList.get(3).getAmountDesc());
        tv_pay3.setText(chargeList.get(2).getAmountDesc());
        tv_pay4.setText(chargeList.get(1).getAmountDesc());
        tv_pay5.setText(chargeList.get(0).getAmountDesc());
        // Row 0 is marked here only as an initial state, and createRechargeDialog replaces it
        // straight away with the remembered selection.
        cl_0.setSelected(true);
        tv_pay0.setSelected(true);
        tv_money0.setSelected(true);

        iv_alipay_select = lDialog.getView(R.id.iv_alipay_select);
        iv_wechat_select = lDialog.getView(R.id.iv_wechat_select);
        iv_argument_select = lDialog.getView(R.id.iv_argument_select);

        TextView tv_argument = lDialog.getView(R.id.tv_argument);
        TextView tv_pay = lDialog.getView(R.id.tv_pay);

        // The payment marks reflect mIsAlipay as it was left by the previous dialog.
        iv_alipay_select.setSelected(mIsAlipay);
        iv_wechat_select.setSelected(!mIsAlipay);

        // The checkbox starts from the stored agreement flag, so an agreement given earlier stays
        // ticked.
        boolean isArgument = SpConfig.getInstance().getArgumentConfig();
        iv_argument_select.setSelected(isArgument);
    }

    /**
     * 改变选中状态
     *
     * @param position
     */
    private void changeSelect(int position) {
        // Matches the reversed fill in initView: a tap on row 2 gives 5 - 2 = 3, and rechargeMoney
        // then charges chargeList entry 3, the one shown in tv_money2.
        mCurrentSelect =  5 - position;
        // All six rows are cleared before one is set, so at most one package appears selected; a
        // position outside 0 to 5 would leave every row unselected.
        cl_0.setSelected(false);
        cl_1.setSelected(false);
        cl_2.setSelected(false);
        cl_3.setSelected(false);
        cl_4.setSelected(false);
        cl_5.setSelected(false);

        tv_money0.setSelected(false);
        tv_money1.setSelected(false);
        tv_money2.setSelected(false);
        tv_money3.setSelected(false);
        tv_money4.setSelected(false);
        tv_money5.setSelected(false);

        tv_pay0.setSelected(false);
        tv_pay1.setSelected(false);
        tv_pay2.setSelected(false);
        tv_pay3.setSelected(false);
        tv_pay4.setSelected(false);
        tv_pay5.setSelected(false);

        switch (position) {
            case 0:
                cl_0.setSelected(true);
                tv_pay0.setSelected(true);
                tv_money0.setSelected(true);
                break;
            case 1:
                cl_1.setSelected(true);
                tv_pay1.setSelected(true);
                tv_money1.setSelected(true);
                break;
            case 2:
                cl_2.setSelected(true);
                tv_pay2.setSelected(true);
                tv_money2.setSelected(true);
                break;
            case 3:
                cl_3.setSelected(true);
                tv_pay3.setSelected(true);
                tv_money3.setSelected(true);
                break;
            case 4:
                tv_money4.setSelected(true);
                tv_pay4.setSelected(true);
                cl_4.setSelected(true);
                break;
            case 5:
                cl_5.setSelected(true);
                tv_pay5.setSelected(true);
                tv_money5.setSelected(true);
                break;
        }
    }


    /**
     * Uses the currently selected package and payment method; when the request succeeds, the
     * dialog is dismissed and the SDK result goes to the given listener.
     */
    private void rechargeMoney(RechargeResultListener listener, LDialog lDialog, Activity context) {

        // Payment is blocked with a toast until the stored agreement flag is true.
        boolean isArgument=SpConfig.getInstance().getArgumentConfig();
        if(!isArgument){
            ToastUtil.toastShortMessage("请勾选同意《影子恋人充值协议》");
            return;
        }

        // Reports the pay request along with the package amount, discount and id, the chosen
        // method and the time since the dialog opened.
        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.REQUEST_PAY).type("充值余额").style(mIsAlipay?"支付宝":"微信").info("数量："+chargeList.get(mCurrentSelect).getAmount()+"==折扣："+chargeList.get(mCurrentSelect).getDiscount()+"==套餐ID:"+"" + chargeList.get(mCurrentSelect).getId()).duration(System.currentTimeMillis()-dialogTime).build());

        if (mIsAlipay) {
            // The server creates the order from the amount and discount cast to double, the
            // purpose CHARGE_BALANCE and the package id as a string, and the callback receives the
            // order string for the Alipay SDK.
            HttpModelUtil.getInstance().payAlipay((double) chargeList.get(mCurrentSelect).getAmount(), (double) chargeList.get(mCurrentSelect).getDiscount(), PayForEnum.CHARGE_BALANCE,""+chargeList.get(mCurrentSelect).getId(), new ResponseCallBack<String>() {

                @Override
                public void onSuccess(String data) {
                    // The dialog closes once the order is handed to the SDK, so payment failures
                    // are reported only through the listener.
                    Alipay.getInstance().pay(context, data,listener);
                    lDialog.dismiss();
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // Shows the server message, then leaves the return value to the base callback.
                    ToastUtil.toastShortMessage(msg);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Sends the same request again with this callback; the package is read from
                    // mCurrentSelect at the moment of the retry.
                    HttpModelUtil.getInstance().payAlipay((double) chargeList.get(mCurrentSelect).getAmount(), (double) chargeList.get(mCurrentSelect).getDiscount(), PayForEnum.CHARGE_BALANCE,""+chargeList.get(mCurrentSelect).getId(), this);
                }
            });
        } else {

            // The WeChat branch builds its request the same way, but the server returns a
            // PayResponse whose fields make up WXPay's payment request.
            HttpModelUtil.getInstance().payWechat((double) chargeList.get(mCurrentSelect).getAmount(), (double) chargeList.get(mCurrentSelect).getDiscount(), PayForEnum.CHARGE_BALANCE,""+chargeList.get(mCurrentSelect).getId(), new ResponseCallBack<PayResponse>() {
                @Override
                public void onSuccess(PayResponse data) {
                    LogUtil.d(TAG, "data == " + data.toString());
                    // The eight PayResponse fields are passed in the order WXPay.pay expects,
                    // together with the result listener.
                    WXPay.getInstance().pay(context, data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(),listener);
                    lDialog.dismiss();
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage(msg);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Retries with the same arguments and this callback, just as the Alipay branch
                    // does.
                    HttpModelUtil.getInstance().payWechat((double) chargeList.get(mCurrentSelect).getAmount(), (double) chargeList.get(mCurrentSelect).getDiscount(), PayForEnum.CHARGE_BALANCE,""+chargeList.get(mCurrentSelect).getId(), this);
                }
            });

        }
    }



}
