/*
 * Builds the gift-related LDialog pop-ups used in chat. Four builders inflate dialog_chat_charge,
 * set their button and title texts, wire a VIP link, and fill a horizontal list with the gifts
 * from the runtime system config through AdapterChatGift. They then pass Cancel and Send clicks,
 * with the adapter's current selection, to an OnButtonClickListener. createChooseGiftDialog uses
 * dialog_select_gift and handles clicks itself, starting a gift payment through DialogUtil and
 * closing after it succeeds. No state is kept between calls, and each dialog reads the gift list
 * when it is built.
 */
package com.lanveza.meet.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanveza.meet.R;
import com.lanveza.meet.common.bean.Gift;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.dialogutil.LDialog;
import com.lanveza.meet.common.enums.PayForEnum;
import com.lanveza.meet.common.util.MeetUtils;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.ui.activity.VIPRechargeActivity;
import com.lanveza.meet.ui.adapter.AdapterChatGift;

import java.math.BigDecimal;
import java.util.List;

public class GiftSelectDialog {

    private static final String TAG = GiftSelectDialog.class.getSimpleName();

    /**
     * With a null context it shows a toast built from the app context held by RuntimeData and
     * returns, so no dialog appears and the listener is never called. Otherwise the Send label
     * depends on chatFreeMessageCount and the user's VIP grade, and both buttons are handed to the
     * listener.
     */
    public static void createChooseChatGiftDialog(Context context, String toUserId, int chatFreeMessageCount,OnButtonClickListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // The view lookups below go through the LDialog returned by with(), and the same object is
        // later configured and shown.
        LDialog dialog = new LDialog(context, R.layout.dialog_chat_charge).with();
        TextView tvSend = dialog.findViewById(R.id.tvSend);
        // With a count of 3 the label reads as a free unlock with 3 left. With 0 and a VIP grade
        // above 0 it becomes an upgrade prompt. With 0 and grade 0 the layout's own text is kept.
        if (chatFreeMessageCount > 0) {
            tvSend.setText("免费解锁(剩余" + chatFreeMessageCount+"次)");
        } else {
            if (RuntimeData.getInstance().getUserInfo().getVipGrade() > 0) {
                tvSend.setText("升级会员(增加次数)");
            }
        }
        TextView tvToVip = dialog.findViewById(R.id.tvToVip);
        // The VIP link only opens the recharge screen; it neither dismisses the dialog nor
        // notifies the listener.
        tvToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetUtils.startActivity(VIPRechargeActivity.class);
            }
        });
        RecyclerView recyclerViewGift = dialog.findViewById(R.id.recyclerViewGift);
        recyclerViewGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The gift list is read from the system config at build time, and the adapter tracks which
        // entry the user picks.
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        AdapterChatGift adapterChatGift = new AdapterChatGift(context, gifts);
        recyclerViewGift.setAdapter(adapterChatGift);
        // Half-opaque mask, full width and height ratios, centered, with a slide animation. The
        // click handler is registered for tvCancel and tvSend.
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    // The listener receives the outer LDialog built above. This handler never
                    // dismisses it, so closing is up to the listener.
                    switch (view.getId()) {
                        case R.id.tvCancel:
                            if (listener != null) {
                                listener.onCancelClick(dialog);
                            }
                            break;
                        case R.id.tvSend:
                            if (listener != null) {
                                // selectPosition is read at click time, so it reflects the user's
                                // latest pick in the list.
                                listener.onConfirmClick(dialog, adapterChatGift.selectPosition);
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.tvCancel, R.id.tvSend)
                .show();
    }



    /**
     * Same layout and wiring as the chat-charge dialog, but with fixed texts. Send offers a gift
     * and Cancel is relabeled as sharing this person with friends, so onCancelClick is what fires
     * for the share choice.
     */
    public static void createShareOrGiftOrVip(Context context,OnButtonClickListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_chat_charge).with();
        TextView tvSend = dialog.findViewById(R.id.tvSend);
        TextView title = dialog.findViewById(R.id.title);
        TextView tvSmallTitle = dialog.findViewById(R.id.tvSmallTitle);
        TextView tvTips = dialog.findViewById(R.id.tvTips);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvSend.setText("送礼表诚意");
        tvCancel.setText("分享Ta给好友");
        title.setText("如果聊的不错，分享一下或者送个礼物呗");
        tvSmallTitle.setText("分享或送个礼物继续聊~");
        tvTips.setText("把Ta分享给好友一起来玩，或者送点小礼物，以示真诚，趁热打铁，才能快速增进感情哦~");

        TextView tvToVip = dialog.findViewById(R.id.tvToVip);
        tvToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetUtils.startActivity(VIPRechargeActivity.class);
            }
        });
        RecyclerView recyclerViewGift = dialog.findViewById(R.id.recyclerViewGift);
        recyclerViewGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        AdapterChatGift adapterChatGift = new AdapterChatGift(context, gifts);
        recyclerViewGift.setAdapter(adapterChatGift);
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.tvCancel:
                            if (listener != null) {
                                listener.onCancelClick(dialog);
                            }
                            break;
                        case R.id.tvSend:
                            if (listener != null) {
                                listener.onConfirmClick(dialog, adapterChatGift.selectPosition);
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.tvCancel, R.id.tvSend)
                .show();
    }


    /**
     * Same wiring again; Send is relabeled as gifting to meet and Cancel as finding someone else,
     * so onCancelClick means the user chose to move on.
     */
    public static void createAfterShareFreemessageCount(Context context,OnButtonClickListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_chat_charge).with();
        TextView tvSend = dialog.findViewById(R.id.tvSend);
        TextView title = dialog.findViewById(R.id.title);
        TextView tvSmallTitle = dialog.findViewById(R.id.tvSmallTitle);
        TextView tvTips = dialog.findViewById(R.id.tvTips);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvSend.setText("送礼奔现");
        tvCancel.setText("找别人");
        title.setText("您对Ta还满意嘛？");
        tvSmallTitle.setText("平台不提倡闲聊，以见面为主");
        tvTips.setText("如果您有继续见面的需求，请成为会员或给Ta送点小礼物，以表达您的见面诚意！");

        TextView tvToVip = dialog.findViewById(R.id.tvToVip);
        tvToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetUtils.startActivity(VIPRechargeActivity.class);
            }
        });
        RecyclerView recyclerViewGift = dialog.findViewById(R.id.recyclerViewGift);
        recyclerViewGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        AdapterChatGift adapterChatGift = new AdapterChatGift(context, gifts);
        recyclerViewGift.setAdapter(adapterChatGift);
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.tvCancel:
                            if (listener != null) {
                                listener.onCancelClick(dialog);
                            }
                            break;
                        case R.id.tvSend:
                            if (listener != null) {
                                listener.onConfirmClick(dialog, adapterChatGift.selectPosition);
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.tvCancel, R.id.tvSend)
                .show();
    }


    /**
     * Same wiring; Send is relabeled as gifting to show sincerity and Cancel as no longer wanting
     * to meet. The texts are fixed and take no count or VIP grade.
     */
    public static void createFreeUserCountMax(Context context,OnButtonClickListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_chat_charge).with();
        TextView tvSend = dialog.findViewById(R.id.tvSend);
        TextView title = dialog.findViewById(R.id.title);
        TextView tvSmallTitle = dialog.findViewById(R.id.tvSmallTitle);
        TextView tvTips = dialog.findViewById(R.id.tvTips);
        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvSend.setText("送礼表诚意");
        tvCancel.setText("不想约了");
        title.setText("避免恶意骚扰，维护平台环境~");
        tvSmallTitle.setText("真诚才能换来真诚");
        tvTips.setText("如果您有继续见面的需求，请成为会员或给Ta送点小礼物，以表达您的见面诚意！");

        TextView tvToVip = dialog.findViewById(R.id.tvToVip);
        tvToVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeetUtils.startActivity(VIPRechargeActivity.class);
            }
        });
        RecyclerView recyclerViewGift = dialog.findViewById(R.id.recyclerViewGift);
        recyclerViewGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        AdapterChatGift adapterChatGift = new AdapterChatGift(context, gifts);
        recyclerViewGift.setAdapter(adapterChatGift);
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.tvCancel:
                            if (listener != null) {
                                listener.onCancelClick(dialog);
                            }
                            break;
                        case R.id.tvSend:
                            if (listener != null) {
                                listener.onConfirmClick(dialog, adapterChatGift.selectPosition);
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.tvCancel, R.id.tvSend)
                .show();
    }


    /**
     * 选择聊天(发送)礼物对话框
     */
    public static void createChooseGiftDialog(Context context, String toUserId) {
        // A null context gives the same toast-and-return as the other builders.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // The unconfigured dialog is kept for dismiss() calls, while dialogView is used for view
        // lookups and setup.
        LDialog dialog = new LDialog(context, R.layout.dialog_select_gift);
        LDialog dialogView = dialog.with();
        TextView tvSend = dialogView.findViewById(R.id.tvSend);
        RecyclerView recyclerViewGift = dialogView.findViewById(R.id.recyclerViewGift);
        recyclerViewGift.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        List<Gift> gifts = RuntimeData.getInstance().getSystemConfigClient().getGifts();
        AdapterChatGift adapterChatGift = new AdapterChatGift(context, gifts);
        recyclerViewGift.setAdapter(adapterChatGift);
        dialogView.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.tvCancel:
                            // Unlike the listener-based builders, Cancel closes the dialog here
                            // directly.
                            dialog.dismiss();
                            break;
                        case R.id.tvSend:
                            // Relies on selectPosition being a valid index into the same gift list
                            // the adapter shows.
                            Gift gift = gifts.get(adapterChatGift.selectPosition);
                            // Pays for the gift to toUserId. Passing the price through its decimal
                            // string makes the amount match its printed form; for a float price
                            // printed as 9.9, this gives 9.9 rather than the widened
                            // 9.899999618530273. Only onSuccess is overridden, so the dialog
                            // closes only after a successful payment.
                            DialogUtil.createPayForWay(PayForEnum.SEND_GIFT, toUserId, new BigDecimal(String.valueOf(gift.getPrice())).doubleValue(), new DialogUtil.OnPayResultListener() {
                                @Override
                                public void onSuccess() {
                                    dialog.dismiss();
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }, R.id.tvCancel, R.id.tvSend)
                .show();
    }

    /**
     * Callback for the charge dialogs. Confirm gets the dialog and the selected gift index, Cancel
     * gets the dialog, and both leave dismissal to the implementer.
     */
    public interface OnButtonClickListener {

        void onConfirmClick(LDialog dialog, int selectPosition);

        void onCancelClick(LDialog dialog);

    }

}
