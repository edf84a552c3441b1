/*
 * Draws an appointment request bubble inside a chat and keeps its status current. onDraw inflates
 * the view and calls synAppointmentStatus. That method fills the view at once, and only a request
 * still awaiting acceptance triggers a fetch of fresh appointment info from the server. A
 * successful fetch rewrites the message's local custom data with the new appointment JSON and
 * redraws. Accept and refuse clicks call the server and feed the returned appointment back through
 * synAppointmentStatus, so status text and buttons follow the server's answer.
 */
package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.common.bean.Appointment;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.enums.AppointmentStatusEnum;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.model.HttpModel;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomAppointmentTIMUIController {
    private static final String TAG = CustomAppointmentTIMUIController.class.getSimpleName();


    /**
     * A fresh view is inflated and attached on every draw; nothing is reused between calls.
     */
    public static void onDraw(ICustomMessageViewGroup parent, Appointment data, MessageInfo messageInfo, ChatLayout chatLayout) {
        LayoutInflater inflater = LayoutInflater.from(IMManager.context);
        View view = inflater.inflate(R.layout.custom_message_request_appointment, null, false);
        parent.addMessageContentView(view);
        synAppointmentStatus(view, data, messageInfo, chatLayout);
    }

    /**
     * Can be called several times on the same view: first with the passed data, then with fetched
     * or clicked results. Each call resets text and visibility and replaces both click listeners.
     */
    private static void fillData(View view, Appointment data, MessageInfo messageInfo, ChatLayout chatLayout) {
        TextView refuseTv = view.findViewById(R.id.btn_refuse);
        TextView acceptTv = view.findViewById(R.id.btn_accept);
        TextView timeTv = view.findViewById(R.id.time);
        timeTv.setText(DateUtil.convertHourMinute(messageInfo.getMsgTime()));
        TextView contentTv = view.findViewById(R.id.content);
        // Sent requests never show accept or refuse. Received ones show both here, and the status
        // switch below hides them again once the request is refused, accepted or expired.
        if (messageInfo.getTimMessage().isSelf()) {
            contentTv.setText(IMManager.context.getString(R.string.request_appoint_my).concat("  " + data.getContent()));
            acceptTv.setVisibility(View.GONE);
            refuseTv.setVisibility(View.GONE);
        } else {
            contentTv.setText(IMManager.context.getString(R.string.request_appoint_peer).concat("  " + data.getContent()));
            acceptTv.setVisibility(View.VISIBLE);
            refuseTv.setVisibility(View.VISIBLE);
        }

        TextView tvMoney = view.findViewById(R.id.money);
        // Commission is shown as-is after a yen sign; no formatting or rounding is applied.
        tvMoney.setText("¥" + data.getCommission());
        AsyncImageView avatarIv = view.findViewById(R.id.avatar);
        avatarIv.setUrl(messageInfo.getTimMessage().getFaceUrl()).load();
        TextView statusTv = view.findViewById(R.id.status);

        // When the status code matches no enum value, the status text is left unchanged and the
        // buttons keep the visibility set by the sender check above.
        AppointmentStatusEnum appointmentStatusEnum = AppointmentStatusEnum.getByCode(data.getStatus());
        if (appointmentStatusEnum != null) {
            switch (appointmentStatusEnum) {
                case WAITING_ACCEPT:
                    // The status switch uses messageInfo.isSelf() while the content text above
                    // uses the TIM message's isSelf(); both choose the sender's or receiver's
                    // wording.
                    if (messageInfo.isSelf()) {
                        statusTv.setText("等待对方接受");
                    } else {
                        statusTv.setText("等待您接受");
                    }
                    break;
                case REFUSED:
                    if (messageInfo.isSelf()) {
                        statusTv.setText("对方已拒绝");
                    } else {
                        statusTv.setText("您已拒绝");
                    }
                    acceptTv.setVisibility(View.GONE);
                    refuseTv.setVisibility(View.GONE);
                    break;
                case ACCEPTED:
                    if (messageInfo.isSelf()) {
                        statusTv.setText("对方已接受");
                    } else {
                        statusTv.setText("您已接受");
                    }
                    acceptTv.setVisibility(View.GONE);
                    refuseTv.setVisibility(View.GONE);
                    break;
                case EXPIRED:
                    statusTv.setText(IMManager.context.getResources().getText(R.string.appointment_status_expired));
                    acceptTv.setVisibility(View.GONE);
                    refuseTv.setVisibility(View.GONE);
                    break;
            }
        }

        // On success the server's returned appointment is redrawn through synAppointmentStatus.
        // Because it is no longer waiting, that call returns after filling and makes no further
        // request.
        acceptTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpModel.getInstance().acceptAppointment(data.getId(), new ResponseCallBack<Appointment>() {
                    @Override
                    public void onSuccess(Appointment appointment) {
                        synAppointmentStatus(view, appointment, messageInfo, chatLayout);
                    }

                    @Override
                    public boolean onFailed(int errorCode, String errorMessage) {
                        ToastUtil.toastShortMessage(errorMessage);
                        // Shows the server's error text as a toast, then defers to the base
                        // callback for its return value.
                        return super.onFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void retry() {
                        // Retry re-sends the same request with this same callback object, so
                        // success and failure handling stay the same.
                        HttpModel.getInstance().acceptAppointment(data.getId(), this);
                    }
                });
            }
        });

        refuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the accept flow but calls the refuse endpoint. The view updates only
                // after the server replies, not on click.
                HttpModel.getInstance().refuseAppointment(data.getId(), new ResponseCallBack<Appointment>() {
                    @Override
                    public void onSuccess(Appointment appointment) {
                        synAppointmentStatus(view, appointment, messageInfo, chatLayout);
                    }

                    @Override
                    public boolean onFailed(int errorCode, String errorMessage) {
                        ToastUtil.toastShortMessage(errorMessage);
                        return super.onFailed(errorCode, errorMessage);
                    }

                    @Override
                    public void retry() {
                        HttpModel.getInstance().refuseAppointment(data.getId(), this);
                    }
                });
            }
        });
    }

    /**
     * Renders first so the bubble is never blank while the network call runs. Only WAITING_ACCEPT
     * is refreshed because other statuses are treated as final. Example: data with ACCEPTED status
     * is filled once and the method returns without a request.
     */
    private static void synAppointmentStatus(View view, Appointment data, MessageInfo messageInfo, ChatLayout chatLayout) {
        fillData(view, data, messageInfo, chatLayout);
        if (data.getStatus() != AppointmentStatusEnum.WAITING_ACCEPT.getCode()) {
            return;
        }
        HttpModel.getInstance().getAppointmentInfo(data.getId(), new ResponseCallBack<Appointment>() {
            @Override
            public void onSuccess(Appointment appointment) {
                // 更新消息状态, 并在UI更新
                CustomMessageBean messageBean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                // 更新本地存储的消息状态
                messageBean.setMessageContent(JsonUtil.toJson(appointment));
                // Stores the updated bean as local custom data. ChatLayoutHelper prefers that data
                // on later draws, so the fetched status survives re-rendering without another
                // fetch.
                messageInfo.getTimMessage().setLocalCustomData(JsonUtil.toJson(messageBean));
                fillData(view, appointment, messageInfo, chatLayout);
            }

            @Override
            public boolean onFailed(int errorCode, String errorMessage) {
                // On failure the view is refilled with the original data, so the bubble keeps its
                // last known state.
                fillData(view, data, messageInfo, chatLayout);
                return super.onFailed(errorCode, errorMessage);
            }

            @Override
            public void retry() {
                HttpModel.getInstance().getAppointmentInfo(data.getId(), this);
            }
        });
    }
}
