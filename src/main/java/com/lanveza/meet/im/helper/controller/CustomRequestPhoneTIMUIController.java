/*
 * Renders a chat message that requests a phone number or WeChat contact backed by a red packet,
 * with accept and refuse buttons for the receiver. onDraw inflates the layout and calls
 * synRedbagStatus, which draws the data stored in the message and, only while the status is
 * WAITINT_ACCEPT or WAITINT_PAY, fetches the current record, saves it into the message's local
 * custom data and redraws. fillData sets description, time, request text, amount, avatar and
 * status label, and wires the two buttons to acceptRedbag and refuseRedbag. Each server reply to a
 * button press is fed back into synRedbagStatus so the bubble redraws from the returned record.
 */
package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.Redbag;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.RedbagStatusEnum;
import com.lanveza.meet.common.enums.RedbagTypeEnum;
import com.lanveza.meet.common.enums.ResponseExceptionEnum;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.CommonDialogUtil;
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

public class CustomRequestPhoneTIMUIController {

    private static final String TAG = CustomRequestPhoneTIMUIController.class.getSimpleName();

    /**
     * Each call inflates a new content view, so fields set by an earlier fillData do not leak
     * between messages.
     */
    public static void onDraw(ICustomMessageViewGroup viewHolder, final Redbag data,
                              final MessageInfo info, ChatLayout chatLayout) {
        final View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_request_phone, null, false);
        viewHolder.addMessageContentView(view);

        synRedbagStatus(view, data, info, chatLayout);
    }

    /**
     * Redraws every field from one Redbag snapshot; it runs again after each server reply,
     * replacing the button listeners as well.
     */
    private static void fillData(final View view, final Redbag data, final MessageInfo info, ChatLayout chatLayout){

        TextView redbagDesc = view.findViewById(R.id.redbag_desc);

        // The description literal depends on the local user's gender from RuntimeData, not on the
        // message sender.
        if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            redbagDesc.setText("红包(可提现)");
        }else{
            redbagDesc.setText("红包");
        }

        TextView btnRefuse = view.findViewById(R.id.btn_refuse);
        TextView btnAccept = view.findViewById(R.id.btn_accept);
        TextView time = view.findViewById(R.id.time);
        time.setText(DateUtil.convertHourMinute(info.getMsgTime()));
        TextView content = view.findViewById(R.id.content);
        // If the type is neither CONTACT_REDBAG nor WX_REDBAG, the content text is left as the
        // layout or an earlier fill set it.
        if(info.getTimMessage().isSelf()){
            if(RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.CONTACT_REDBAG){
                content.setText(IMManager.context.getString(R.string.request_phone_my));
            }else if(RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.WX_REDBAG){
                content.setText(IMManager.context.getString(R.string.request_wx_my));
            }
            // The sender never gets the buttons; for the receiver they start visible and the
            // status switch below hides them once the request is settled.
            btnAccept.setVisibility(View.GONE);
            btnRefuse.setVisibility(View.GONE);
        }else {
            if(RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.CONTACT_REDBAG){
                content.setText(IMManager.context.getString(R.string.request_phone_peer));
            }else if(RedbagTypeEnum.getByCode(data.getType()) == RedbagTypeEnum.WX_REDBAG){
                content.setText(IMManager.context.getString(R.string.request_wx_peer));
            }
            btnAccept.setVisibility(View.VISIBLE);
            btnRefuse.setVisibility(View.VISIBLE);

        }

        TextView money = view.findViewById(R.id.money);
        // Amount is concatenated as given by getAmount, so its formatting (decimals, separators)
        // comes from that value's string form.
        money.setText("¥" + data.getAmount());

        AsyncImageView avatar = view.findViewById(R.id.avatar);

        // The avatar is loaded from the face URL on the underlying message.
        avatar.setUrl(info.getTimMessage().getFaceUrl()).load();

        TextView status = view.findViewById(R.id.status);
        // A null result from getByCode skips the switch, leaving the status text and the buttons
        // as set above.
        final RedbagStatusEnum redbagStatusEnum = RedbagStatusEnum.getByCode(data.getStatus());

        if(redbagStatusEnum != null) {
            switch (redbagStatusEnum) {
                // WAITINT_ACCEPT only changes the label, so the receiver keeps both buttons
                // visible; WAITINT_PAY has no branch and likewise keeps them.
                case WAITINT_ACCEPT:
                    if(info.isSelf()) {
                        status.setText("待对方领取");
                    }else {
                        status.setText("待您领取");
                    }
                    break;
                // Expired, accepted and refused states all hide the buttons, which makes the
                // request final in the UI.
                case EXPEIRED:
                    status.setText(IMManager.context.getResources().getText(R.string.redbag_status_expired));
                    btnAccept.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    break;
                case ACCEPTED:
                    if(info.isSelf()) {
                        status.setText("对方已领取");
                    }else {
                        status.setText("您已领取");
                    }
                    btnAccept.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    break;
                case REFUSE:
                    if(info.isSelf()) {
                        status.setText("对方已拒绝");
                    }else {
                        status.setText("您已拒绝");
                    }
                    btnAccept.setVisibility(View.GONE);
                    btnRefuse.setVisibility(View.GONE);
                    break;
            }
        }

        // Accept sends the request straight away, with no confirmation step in this code.
        btnAccept.setOnClickListener(v -> {
            HttpModel.getInstance().acceptRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                @Override
                public void onSuccess(Redbag redbag) {
                    // The returned record goes through synRedbagStatus: for example, if its status
                    // is ACCEPTED, fillData shows the accepted label and hides the buttons, and no
                    // refetch follows because the status is no longer pending.
                    synRedbagStatus(view, redbag, info, chatLayout);
                }

                @Override
                public boolean onFailed(int code, String desc) {
                    // One specific error code turns into a two-button prompt whose text is the
                    // server's desc; every other failure is shown as a toast.
                    if(code == ResponseExceptionEnum.TO_COMPLETE_WX_INFO.getCode()){
                        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                                "温馨提示",
                                desc, "暂不", "立即完善", new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        // broadcast event code 1408 so the WeChat info can be completed
                                        RxBus.get().send(Constants.TO_EDIT_PERSON_WX_PAGE);
                                    }

                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });
                    }else{
                        ToastUtil.toastShortMessage(desc);
                    }
                    // The base class still receives the failure after the prompt or toast, and its
                    // result is returned.
                    return super.onFailed(code, desc);
                }

                @Override
                public void retry() {
                    // Retrying re-sends acceptRedbag with this same callback, so the prompt logic
                    // applies again.
                    HttpModel.getInstance().acceptRedbag(data.getId(), this);
                }
            });
        });
        // Refuse mirrors accept but has no special error case: any failure is only toasted.
        btnRefuse.setOnClickListener(v ->  {
            HttpModel.getInstance().refuseRedbag(data.getId(), new ResponseCallBack<Redbag>() {
                @Override
                public void onSuccess(Redbag redbag) {
                    synRedbagStatus(view, redbag, info, chatLayout);
                }

                @Override
                public boolean onFailed(int code, String desc) {
                    ToastUtil.toastShortMessage(desc);
                    return super.onFailed(code, desc);
                }

                @Override
                public void retry() {
                    // Retrying re-sends refuseRedbag with this same callback.
                    HttpModel.getInstance().refuseRedbag(data.getId(), this);
                }
            });
        });
    }

    /**
     * Draws first from the given data, then refetches only while the request may still change
     * state.
     */
    private static void synRedbagStatus(final View view, final Redbag data, final MessageInfo info, ChatLayout chatLayout){
        fillData(view, data, info, chatLayout);

        // Any status other than WAITINT_ACCEPT and WAITINT_PAY, including a code getByCode does
        // not know, returns here without a network call.
        if(data.getStatus() != RedbagStatusEnum.WAITINT_ACCEPT.getCode() &&
                data.getStatus() != RedbagStatusEnum.WAITINT_PAY.getCode()){
            return;
        }

        HttpModel.getInstance().getRedbagInfo(data.getId(), new ResponseCallBack<Redbag>() {
            @Override
            public void onSuccess(Redbag redbag) {
                // Builds the message bean from this message, swaps in the fresh record as JSON and
                // stores the whole bean as the message's local custom data before redrawing.
                CustomMessageBean messageBean = MessageConvertUtil.convertCustomMessageBean(info);
                messageBean.setMessageContent(JsonUtil.toJson(redbag));
                info.getTimMessage().setLocalCustomData(JsonUtil.toJson(messageBean));
                fillData(view, redbag, info, chatLayout);
            }

            @Override
            public boolean onFailed(int code, String desc) {
                // On failure the previous snapshot is redrawn, and the base class's result is
                // returned.
                fillData(view, data, info, chatLayout);
                return super.onFailed(code, desc);
            }

            @Override
            public void retry() {
                // Retries reuse this callback, so success still saves and redraws.
                HttpModel.getInstance().getRedbagInfo(data.getId(), this);
            }
        });
    }
}
