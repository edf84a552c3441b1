/*
 * Gates features behind login, paid status, diamond VIP grade and phone binding, reading the
 * current user from the RuntimeData singleton and local storage. The payment check runs the login
 * check first, and the diamond check runs the payment check first, so a failing earlier gate stops
 * the chain and may already have shown its own prompt. Prompt dialogs are kept in static fields so
 * that showing a new one first dismisses any open copy of the same kind, leaving at most one per
 * field on screen.
 */
package com.lanveza.meet.util;

import android.content.Context;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.DialogEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.config.SpConfig;
import com.lanveza.meet.ui.activity.LoginActivity;
import com.lanveza.meet.ui.activity.LoginBindPhoneActivity;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;

/**
 * 类描述：
 * <p>
 * 拦截工具类
 */
public class InterceptUtil {
    private static final String TAG = InterceptUtil.class.getSimpleName();

    /**
     * Cleared by either button of the login prompt, so a non-null value means a prompt may still
     * be showing.
     */
    private static LDialog loginDialog = null;
    public static LDialog paymentDialog = null;
    public static LDialog diamondVipNeedDialog = null;

    /**
     * 检查是否登录
     */
    public static boolean LoginIntercept(boolean needPopDialog) {
        // A user counts as logged in if the runtime state says so or if user info can be restored
        // from local storage; either case passes without a dialog.
        if (RuntimeData.getInstance().isLogin()) {
            return true;
        }

        if (SpConfig.getInstance().synUserInfoFromLocal() != null) {
            return true;
        }

        LogUtil.d(TAG, "isLogin = false");

        if (needPopDialog) {
            // The earlier prompt is dismissed before the reference is replaced; otherwise it would
            // stay on screen with no field holding it.
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }

            //创建一个两个按钮的确认对话框
            loginDialog = CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "登录提醒",
                    "您尚未登录，是否马上去登录？",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(LoginActivity.class);
                            loginDialog = null;
                        }

                        @Override
                        public void onCancleBtnClick() {
                            loginDialog = null;
                        }
                    });
        }

        return false;
    }

    /**
     * 检查是否登录
     */
    public static boolean LoginIntercept(boolean needPopDialog,Context context) {
        // Same checks as the single-argument version, but the prompt is attached to the given
        // context instead of the top activity.
        if (RuntimeData.getInstance().isLogin()) {
            return true;
        }

        if (SpConfig.getInstance().synUserInfoFromLocal() != null) {
            return true;
        }

        LogUtil.d(TAG, "isLogin = false");

        if (needPopDialog) {
            if (loginDialog != null) {
                loginDialog.dismiss();
                loginDialog = null;
            }

            //创建一个两个按钮的确认对话框
            loginDialog = CommonDialogUtil.createTwoBtnConfirmDialog(
                    context,
                    "登录提醒",
                    "您尚未登录，是否马上去登录？",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(LoginActivity.class);
                            loginDialog = null;
                        }

                        @Override
                        public void onCancleBtnClick() {
                            loginDialog = null;
                        }
                    });
        }

        return false;
    }

    /**
     * 检查是否为付费用户
     *
     * @param needPopDialog 是否需要弹出提示对话框，true：需要，false：不需要
     * @return 该用户是否符合条件，true：符合，false：不符合
     */
    public static boolean PayMentUserIntercept(boolean needPopDialog) {

        // A login failure returns false here; with needPopDialog true, that call has already shown
        // the login prompt.
        if (!LoginIntercept(needPopDialog)) {
            return false;
        }

        //如果该用户有付费，则通过
        if (RuntimeData.getInstance().isPayUser()) {

            return true;
        }
        if (needPopDialog == false) {

            return false;
        }

        // The old payment prompt is dismissed before the gender check, so it is closed even when a
        // girl passes below.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }

        // Unpaid boys get the VIP dialog and fail, unpaid girls pass, and any other gender fails
        // with no dialog.
        switch (RuntimeData.getInstance().getGender()) {
            case BOY:
                paymentDialog = DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.VIP);
                break;
            case GIRL:
                return true;
            default:
                break;
        }

        return false;
    }

    /**
     * 检查是否为钻石用户
     * 如果不是钻石用户,会有弹窗进行提示
     */
    public static boolean DiamondUserIntercept(boolean needPopDialog) {
        // Passes true regardless of needPopDialog, so an unpaid or logged-out user sees the login
        // or payment prompt even when needPopDialog is false; only the diamond prompt below
        // honours the flag.
        if (PayMentUserIntercept(true)) {


            /**
             * 如果该用户为女性用户，则通过
             */
            if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                return true;
            }

            VipGradeEnum vipGradeEnum = VipGradeEnum.getByCode(RuntimeData.getInstance().getUserInfo().getVipGrade());

            // Passes when the grade code is at least that of DIAMOND_1, which relies on
            // VipGradeEnum codes rising with rank.
            if (vipGradeEnum.getCode() >= VipGradeEnum.DIAMOND_1.getCode()) {
                return true;
            }

            //提醒用户弹窗
            if (diamondVipNeedDialog != null) {
                // This runs before the needPopDialog check, so a call with false still closes an
                // open diamond prompt.
                diamondVipNeedDialog.dismiss();
                diamondVipNeedDialog = null;
            }

            if (needPopDialog == false) {
                return false;
            }

            diamondVipNeedDialog = CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "温馨提示",
                    "该功能仅有钻石会员才能使用,升级一下吧！",
                    "再看看",
                    "马上升级",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });

            return false;

        }

        return false;
    }

    /**
     * 检查手机号是否已经绑定
     *
     */
    public static boolean BindPhoneNumberIntercept() {

        // Unlike the other checks, true here means the logged-in user has no bound phone and the
        // bind screen has just been opened; a logged-out user or one with a bound phone gets
        // false.
        if (RuntimeData.getInstance().isLogin()) {
            if (!UserInfoCheckUtil.IsBindPhoneNumber(RuntimeData.getInstance().getUserInfo())) {
                MeetUtils.startActivity(LoginBindPhoneActivity.class);
                return true;
            }
        }

        return false;

    }
}
