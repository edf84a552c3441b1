/*
 * Shows the red-packet accept dialog and runs the accept request from it. The dialog is filled
 * from the Redbag and from the sender data on the chat message. Its click listener handles two
 * buttons. Open calls HttpModel.acceptRedbag and, on success, swaps the open button for the amount
 * and bill link before notifying the caller's listener. Close dismisses the dialog.
 */
package com.lanveza.meet.im.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.model.HttpModel;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class DialogUtil {
    public static void createRedbagAcceptDialog(Context context, Redbag data, MessageInfo messageInfo, AcceptRedbagListener acceptRedbagListener) {
        // Without a Context no dialog can be inflated, so a short toast is shown through the
        // application context held by RuntimeData and the method returns early.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        final LDialog dialog = new LDialog(context, R.layout.dialog_redbag_accept).with();

        TextView content = dialog.getView(R.id.content);
        content.setText(data.getContent());

        TextView amount = dialog.getView(R.id.amount);
        // The amount gets a yen sign and a space in front, so an amount of 5 shows "¥ 5". The
        // success handler below sets this view visible.
        amount.setText("¥ " + data.getAmount());

        TextView title = dialog.getView(R.id.title);
        // The sender nickname and avatar come from the underlying IM message, so
        // messageInfo.getTimMessage() must be non-null.
        title.setText(messageInfo.getTimMessage().getNickName() + "的红包");

        AsyncImageView avatar = dialog.getView(R.id.avatar);
        avatar.setUrl(messageInfo.getTimMessage().getFaceUrl()).load();

        // Only the trailing ids btn_open and btn_close route their clicks to onClick.
        dialog.setMaskValue(0.5f)
                .setWidth(275)
                .setHeight(460)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View v, LDialog builder) {
                        if (v.getId() == R.id.btn_open) {
                            HttpModel.getInstance().acceptRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                                @Override
                                public void onSuccess(Redbag redbag) {
                                    // The dialog stays open after a successful accept; only
                                    // btn_close closes it.
                                    dialog.getView(R.id.btn_open).setVisibility(View.GONE);
                                    dialog.getView(R.id.amount).setVisibility(View.VISIBLE);
                                    dialog.getView(R.id.look_up_bill).setVisibility(View.VISIBLE);
                                    // acceptRedbagListener is called without a check, so it must
                                    // be non-null when a request succeeds.
                                    acceptRedbagListener.onSuccess();
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastLongMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // Re-sends the request with this same callback, so a retried
                                    // attempt gets identical success and failure handling.
                                    HttpModel.getInstance().acceptRedbag(data.getId(), this);
                                }
                            });

                        } else if (v.getId() == R.id.btn_close) {
                            builder.dismiss();
                        }
                    }
                }, R.id.btn_open, R.id.btn_close)
                .show();
    }


    public interface AcceptRedbagListener {
        void onSuccess();
    }
}
