/*
 * Builds and shows the app's shared dialogs and routes button taps back to small callback
 * interfaces. The confirm builders inflate an LDialog layout, fill title, content and button texts
 * by view id, center it with a translate animation, register a click handler for the cancel and
 * confirm ids, then show and return it. With a null context they instead toast a message through
 * the app-wide context from RuntimeData and return null. The list picker and the one-line input
 * use QMUI dialogs; those two and the full-screen input dialog are shown but not returned.
 */
package com.lanveza.meet.common.util;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanveza.meet.common.R;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

public class CommonDialogUtil {

    //创建两个按钮的alert
    public static LDialog createTwoBtnConfirmDialog(Context context, String content, OnTwoBtnListener onBtnListener) {
        // A null context cannot host a dialog, so the user sees a toast and the caller gets null;
        // callers must check the result before using it.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog trans = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        // content is parsed as HTML, so any markup in it is rendered rather than shown as literal
        // text.
        tvContent.setText(Html.fromHtml(content));
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        if (view.getId() == R.id.tv_confirm) {
                            // The dialog is dismissed before the callback runs, so it is already
                            // closed when onConfirmBtnClick executes.
                            dialog.dismiss();
                            onBtnListener.onConfirmBtnClick();
                        } else if (view.getId() == R.id.tv_cancel) {
                            dialog.dismiss();
                            onBtnListener.onCancleBtnClick();
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return trans;
    }

    /**
     * Short overload that always passes cancelable as true.
     */
    public static LDialog createOneBtnConfirmDialog(Context context, String title, String content, String confirmText, OnOneBtnListener listener) {
        return createOneBtnConfirmDialog(context, title, content, confirmText, true, listener);
    }

    //创建一个按钮的alert
    public static LDialog createOneBtnConfirmDialog(Context context, String title, String content, String confirmText, boolean cancelable, OnOneBtnListener oneBtnListener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog trans = new LDialog(context, R.layout.dialog_confirm_one_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        // Only the content goes through Html.fromHtml; the title and button label are set as plain
        // strings.
        tvContent.setText(Html.fromHtml(content));
        TextView tvTitle = trans.getView(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvConfirm = trans.getView(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        // The cancelable flag comes from the caller and is passed straight to LDialog before it is
        // shown.
        trans.setCancelable(cancelable);
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Only tv_confirm is handled here. A null listener is allowed, and then
                        // the tap just closes the dialog.
                        if (view.getId() == R.id.tv_confirm) {
                            dialog.dismiss();
                            if (oneBtnListener != null) {
                                oneBtnListener.onConfirmBtnClick();
                            }
                        }
                    }
                }, R.id.tv_confirm)
                .show();
        return trans;
    }

    //创建两个按钮的alert
    public static LDialog createTwoBtnConfirmDialog(Context context, String title, String content, OnTwoBtnListener listener) {
        // Same layout as the content-only two-button dialog, with a title added and both callbacks
        // null-checked.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog trans = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTitle = trans.getView(R.id.tv_title);
        tvTitle.setText(title);
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        // The cancel branch notifies before dismissing, the reverse of the confirm
                        // branch, so onCancleBtnClick runs while the dialog is still showing.
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return trans;
    }

    //创建两个按钮的alert
    public static LDialog createTwoBtnConfirmDialog(Context context, String title, String content, String cancelText, String confirmText, OnTwoBtnListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog trans = new LDialog(context, R.layout.dialog_confirm_two_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        tvContent.setText(Html.fromHtml(content));
        TextView tvTitle = trans.getView(R.id.tv_title);
        tvTitle.setText(title);
        // The caller's strings replace the layout's own cancel and confirm labels.
        TextView tvCancel = trans.getView(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        TextView tvConfirm = trans.getView(R.id.tv_confirm);
        tvConfirm.setText(confirmText);
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return trans;
    }

    /***
     * 选择列表
     */
    public static void createBottomSheet(Context context, List<String> items, final OnBottomSheetItemSelectListener<String> listener) {
        // The sheet title is a fixed string resource, not a parameter, and a cancel button is
        // added by the builder itself.
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setTitle(context.getResources().getString(R.string.short_cut))
                .setAddCancelBtn(true)
                .setAllowDrag(true)
                .setNeedRightMark(false)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if (listener != null) {
                            // position is used as an index into items, which lines up because the
                            // loop below adds every entry in list order.
                            listener.onItemSelect(items.get(position));
                        }
                    }
                });
        for (int i = 0; i < items.size(); i++) {
            builder.addItem(items.get(i));
        }
        // build() comes after the loop so the sheet is created with all items already added.
        builder.build().show();
    }


    //创建充值或开通会员的alert
    public static LDialog createChargeOrVipConfirmDialog(Context context, String title, String content, String money, OnTwoBtnListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // Unlike the confirm dialogs above, content is set as plain text, not HTML. tv_money shows
        // the money string exactly as passed.
        LDialog trans = new LDialog(context, R.layout.dialog_charge_or_vip_confirm_two_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        tvContent.setText(content);
        TextView tvTitle = trans.getView(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMoney = trans.getView(R.id.tv_money);
        tvMoney.setText(money);
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return trans;
    }

    //创建充值或取消的alert
    public static LDialog createChargeOrCancelDialog(Context context, String title, String content, String money, OnTwoBtnListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // Wired the same way as the charge-or-VIP dialog; only the layout resource differs.
        LDialog trans = new LDialog(context, R.layout.dialog_charge_or_cancel_confirm_two_btn).with();
        TextView tvContent = trans.getView(R.id.tv_content);
        tvContent.setText(content);
        TextView tvTitle = trans.getView(R.id.tv_title);
        tvTitle.setText(title);
        TextView tvMoney = trans.getView(R.id.tv_money);
        tvMoney.setText(money);
        trans.setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setOnClickListener((view, dialog) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onConfirmBtnClick();
                        }
                    } else if (view.getId() == R.id.tv_cancel) {
                        if (listener != null) {
                            listener.onCancleBtnClick();
                        }
                        dialog.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();
        return trans;
    }

    public static void InputDialog(Context context, String placeholder, InputListener listener) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        // Each action has its own listener, so the index argument is not needed. Cancel closes the
        // dialog without notifying anyone.
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // The builder's EditText is read at tap time, so the current contents are used.
                CharSequence text = builder.getEditText().getText();
                // Confirm passes the text on and closes the dialog only when something was typed.
                // An empty field keeps it open and shows a toast instead.
                if (text != null && text.length() > 0) {
                    listener.onConfirm(text.toString());
                    dialog.dismiss();
                } else {
                    ToastUtil.toastShortMessage("输入内容不能为空");
                }
            }
        }).setPlaceholder(placeholder).create().show();
    }

    public static void LongInputDialog(Context context, LongInputListener listener) {
        // No null-context check here, and the dialog is shown but not returned, so callers cannot
        // dismiss it themselves.
        LDialog longInputDialog = new LDialog(context, R.layout.dialog_input).with();
        EditText text = longInputDialog.findViewById(R.id.content);
        // The 0.7 mask value, width and height ratios of 1, and background color 0 (fully
        // transparent in ARGB) are all handed to LDialog before it is shown.
        longInputDialog.setMaskValue(0.7f).setHeightRatio(1).setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog) -> {
                    if (view.getId() == R.id.tv_confirm) {
                        if (listener != null) {
                            // Unlike InputDialog, empty text is passed on as an empty string and
                            // the dialog closes anyway.
                            listener.onConfirm(text.getText().toString());
                        }
                        dialog.dismiss();
                    } else if (view.getId() == R.id.tv_cancel) {
                        dialog.dismiss();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)
                .show();

    }


    /**
     * Callback for the one-button dialog; the builder tolerates a null instance.
     */
    public interface OnOneBtnListener {
        void onConfirmBtnClick();
    }

    /**
     * In this class onCancleBtnClick is called only from a tv_cancel tap, and onConfirmBtnClick
     * only from a tv_confirm tap.
     */
    public interface OnTwoBtnListener {
        void onConfirmBtnClick();

        void onCancleBtnClick();
    }

    /**
     * Declared generic, but createBottomSheet always uses it with the String entries of its list.
     */
    public interface OnBottomSheetItemSelectListener<T> {
        void onItemSelect(T item);
    }

    /**
     * Receives only non-empty text, since InputDialog rejects an empty field before calling it.
     */
    public interface InputListener {
        void onConfirm(String input);
    }

    /**
     * May receive an empty string, because LongInputDialog forwards the field's text without
     * checking it.
     */
    public interface LongInputListener {
        void onConfirm(String input);
    }

}
