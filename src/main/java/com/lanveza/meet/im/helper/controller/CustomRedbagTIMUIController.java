/*
 * Renders a red-packet chat message and keeps its look in step with the server-side status. onDraw
 * inflates a layout into the message holder and hands off to synRedbagStatus, which first draws
 * the data carried in the message and then, only while the status is WAITINT_ACCEPT or
 * WAITINT_PAY, fetches the current record and redraws. fillData picks background, text colours and
 * status label from the status and from whether the message was sent by the local user, and it
 * installs the click handler. A successful accept in the dialog loops back into synRedbagStatus,
 * so the bubble refreshes itself after the user acts.
 */
package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.model.HttpModel;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.DialogUtil;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomRedbagTIMUIController {

    private static final String TAG = CustomRedbagTIMUIController.class.getSimpleName();

    /**
     * Entry point for drawing one red-packet message; each call inflates a fresh content view, so
     * no state carries over from a recycled holder.
     */
    public static void onDraw(ICustomMessageViewGroup viewHolder, final Redbag data,
                              final MessageInfo info, ChatLayout chatLayout) {
        // Inflated without a parent because addMessageContentView attaches it; defaults from the
        // layout apply until fillData overrides them.
        final View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_redbag, null, false);
        viewHolder.addMessageContentView(view);

        synRedbagStatus(view, data, info, chatLayout);
    }

    /**
     * Applies one Redbag snapshot to the view; it is called again with newer data, so every visual
     * property it sets must be set in each status branch to avoid leftovers from the previous
     * snapshot.
     */
    private static void fillData(final View view, final Redbag data, final MessageInfo info, ChatLayout chatLayout){
        TextView content = view.findViewById(R.id.content);
        content.setText(data.getContent());

        TextView status = view.findViewById(R.id.status);
        final LinearLayout llBackground = view.findViewById(R.id.ll_background);
        // getByCode can return null for a code outside the enum; then the switch is skipped and
        // the layout's current background, colours and status visibility stay as they were.
        final RedbagStatusEnum redbagStatusEnum = RedbagStatusEnum.getByCode(data.getStatus());
        int backgroud;

        // Only WAITINT_ACCEPT uses the solid backgrounds and white text with the status line
        // hidden; every other known status uses the light background and translucent text with a
        // visible status label.
        if(redbagStatusEnum != null) {
            switch (redbagStatusEnum) {
                case WAITINT_ACCEPT:
                    if(info.isSelf()) {
                        backgroud = R.drawable.chat_message_redbag_background_me;
                    }else{
                        backgroud = R.drawable.chat_message_redbag_background_peer;
                    }
                    llBackground.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), backgroud, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white, null));
                    status.setVisibility(View.GONE);
                    break;
                case WAITINT_PAY:
                    if(info.isSelf()) {
                        backgroud = R.drawable.chat_message_redbag_background_light_me;
                    }else{
                        backgroud = R.drawable.chat_message_redbag_background_light_peer;
                    }
                    status.setText("待支付");
                    llBackground.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), backgroud, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                    break;
                case EXPEIRED:
                    if(info.isSelf()) {
                        backgroud = R.drawable.chat_message_redbag_background_light_me;
                    }else{
                        backgroud = R.drawable.chat_message_redbag_background_light_peer;
                    }
                    status.setText(IMManager.context.getResources().getText(R.string.redbag_status_expired));
                    llBackground.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), backgroud, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                    break;
                // For ACCEPTED and REFUSE the label depends on the side: the sender sees the
                // peer-oriented string, the receiver sees their own.
                case ACCEPTED:
                    if(info.isSelf()) {
                        backgroud = R.drawable.chat_message_redbag_background_light_me;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_accepted_peer));
                    }else{
                        backgroud = R.drawable.chat_message_redbag_background_light_peer;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_accepted));
                    }

                    llBackground.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), backgroud, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                    break;
                case REFUSE:
                    if(info.isSelf()) {
                        backgroud = R.drawable.chat_message_redbag_background_light_me;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_refused_peer));
                    }else{
                        backgroud = R.drawable.chat_message_redbag_background_light_peer;
                        status.setText(IMManager.context.getResources().getText(R.string.redbag_status_refused));
                    }

                    llBackground.setBackground(ResourcesCompat.getDrawable(IMManager.context.getResources(), backgroud, null));
                    content.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setTextColor(ResourcesCompat.getColor(IMManager.context.getResources(), R.color.white_trans, null));
                    status.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // setOnClickListener replaces any earlier listener, so after a redraw the handler acts on
        // the newest status captured below.
        view.setOnClickListener(v -> {

            // The sender cannot open their own red packet.
            if(info.isSelf()){
                return;
            }

            // Uses the status as it was when this fill ran, not a fresh query; a receiver tapping
            // a bubble in any other state just gets a toast.
            if(redbagStatusEnum != RedbagStatusEnum.WAITINT_ACCEPT){
                ToastUtil.toastShortMessage(IMManager.context.getString(R.string.redbag_not_can_accept));
                return;
            }
            DialogUtil.createRedbagAcceptDialog(RuntimeData.getInstance().getTopActivity(), data, info, new DialogUtil.AcceptRedbagListener() {
                @Override
                public void onSuccess() {
                    // Passes the original data, whose status is still WAITINT_ACCEPT, so
                    // synRedbagStatus does not return early and refetches the record that now
                    // reflects the acceptance.
                    synRedbagStatus(view, data, info, chatLayout);
                }
            });
        });
    }

    /**
     * Draws immediately from what is at hand, then refreshes from the server when the status might
     * still change.
     */
    private static void synRedbagStatus(final View view, final Redbag data, final MessageInfo info, ChatLayout chatLayout){
        fillData(view, data, info, chatLayout);

        // Example: a message stored as WAITINT_ACCEPT is drawn with the solid background,
        // getRedbagInfo then returns ACCEPTED and fillData switches to the light background with
        // the accepted label; a message already ACCEPTED, EXPEIRED or REFUSE stops here with no
        // request.
        if(data.getStatus() != RedbagStatusEnum.WAITINT_ACCEPT.getCode() &&
                data.getStatus() != RedbagStatusEnum.WAITINT_PAY.getCode()){
            return;
        }

        HttpModel.getInstance().getRedbagInfo(data.getId(), new ResponseCallBack<Redbag>() {
            @Override
            public void onSuccess(Redbag redbag) {
                // The fetched record is serialized back into the message's local custom data,
                // replacing the content of the bean built from this message.
                CustomMessageBean messageBean = MessageConvertUtil.convertCustomMessageBean(info);
                messageBean.setMessageContent(JsonUtil.toJson(redbag));
                info.getTimMessage().setLocalCustomData(JsonUtil.toJson(messageBean));
                // Redraws with the server record rather than the stale argument.
                fillData(view, redbag, info, chatLayout);
            }

            @Override
            public boolean onFailed(int code, String desc) {
                // On failure the view is redrawn with the data it already showed, then the base
                // class decides the return value.
                fillData(view, data, info, chatLayout);
                return super.onFailed(code, desc);
            }

            @Override
            public void retry() {
                // Retries reuse this same callback object, so a retry ends in the same onSuccess
                // and onFailed handling.
                HttpModel.getInstance().getRedbagInfo(data.getId(), this);
            }
        });
    }

}
