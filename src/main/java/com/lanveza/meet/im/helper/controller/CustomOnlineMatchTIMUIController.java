/*
 * Renders an online-match card in the chat, showing the user's avatar, a membership or
 * verification note, and three action buttons. onDraw inflates the card with IMManager.context and
 * attaches it before fillData binds the views. The detail button posts a bus event carrying the
 * user id. The greeting button sends a canned text message through the ChatLayout. The contact
 * button asks for confirmation before requesting an SMS reminder through HttpModel, then shows the
 * server's reply or error as a toast.
 */
package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.CommonDialogUtil;
import com.lanveza.meet.common.util.ToastUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.model.HttpModel;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class CustomOnlineMatchTIMUIController {
    private final static String TAG = CustomOnlineMatchTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, UserInfo userInfo, MessageInfo messageInfo, ChatLayout chatLayout) {
        View itemView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_online_match, null, false);
        parent.addMessageContentView(itemView);
        fillData(itemView, userInfo, messageInfo, chatLayout);
    }

    private static void fillData(View itemView, final UserInfo userInfo, MessageInfo messageInfo, final ChatLayout chatLayout) {

        TextView tvMsgDetail = itemView.findViewById(R.id.btn_detail);//查看资料
        TextView btnHello = itemView.findViewById(R.id.btn_hello);//打个招呼
        TextView btnContact = itemView.findViewById(R.id.btn_contact);//联系他
        TextView tvVipDesc = itemView.findViewById(R.id.vip_desc);//会员描述
        TextView tvVipGrade = itemView.findViewById(R.id.vip_grade);//会员等级
        // Male users get the grade view and a description built from their VIP grade code. Female
        // users get the grade view hidden and a note chosen by the certificate flag, where 0
        // selects the unverified warning. Any other gender value leaves both views as the layout
        // defines them.
        if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.BOY) {
            tvVipGrade.setVisibility(View.VISIBLE);
            tvVipDesc.setText("他的身份是“" + VipGradeEnum.getByCode(userInfo.getVipGrade()).getDesc() + "”");
        } else if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.GIRL) {
            tvVipGrade.setVisibility(View.GONE);
            if (userInfo.getHasCertificate() == 0) {
                tvVipDesc.setText("她是尚未实名用户，如涉及费用请谨慎！");
            } else {
                tvVipDesc.setText("她是已实名用户，祝你们沟通愉快！");
            }
        }

        AsyncImageView avatar = itemView.findViewById(R.id.avatar);
        // The avatar comes from the face URL on the underlying TIM message, not from userInfo.
        avatar.setUrl(messageInfo.getTimMessage().getFaceUrl()).load();

        tvMsgDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bus event: open the user's detail page
                RxBus.get().send(Constants.LOOK_USER_DETAIL, userInfo.getId());
            }
        });

        btnHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a fresh text message on each click and sends it through the chat layout
                // that was passed into onDraw.
                MessageInfo greeting = MessageInfoUtil.buildTextMessage("收到了您的见面邀约，可以聊聊吗~");
                chatLayout.sendMessage(greeting, false);
            }
        });

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog states that each reminder SMS costs two units. Nothing is sent unless
                // the confirm button is pressed, and the cancel handler is empty.
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                        "温馨提示",
                        "系统会发一条提醒Ta上线的短信！每次消耗2个麦粒。",
                        "暂不",
                        "提醒",
                        new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // On success, the response string is toasted as is. On failure,
                                // the message is toasted and the base class supplies the return
                                // value.
                                HttpModel.getInstance().sendSMSNotifyOnline(userInfo.getId(), new ResponseCallBack<String>(){

                                    @Override
                                    public void onSuccess(String data) {
                                        ToastUtil.toastShortMessage(data);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastShortMessage(msg);
                                        return super.onFailed(code, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Retry reissues the same request with this same callback
                                        // instance, so later results pass through the same
                                        // handlers.
                                        HttpModel.getInstance().sendSMSNotifyOnline(userInfo.getId(), this);
                                    }
                                });
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });

            }
        });
    }
}
