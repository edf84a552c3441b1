package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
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

public class CustomUserInfoTIMUIController {
    private static final String TAG = CustomUserInfoTIMUIController.class.getSimpleName();

    /**
     * 绘制UI界面
     */
    public static void onDraw(ICustomMessageViewGroup parent, final UserInfoOpen data, MessageInfo info, ChatLayout chatLayout) {
        //自定义View
        View customView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_user_info, null, false);
        parent.addMessageContentView(customView);
        //设置数据
        fillData(customView, data, info, chatLayout);
    }

    /**
     * 设置数据
     */
    private static void fillData(View customView, final UserInfoOpen data, MessageInfo info, ChatLayout chatLayout) {
        TextView detail = customView.findViewById(R.id.btn_detail);
        TextView hello = customView.findViewById(R.id.btn_hello);
        TextView contact = customView.findViewById(R.id.btn_contact);
        TextView publishContent = customView.findViewById(R.id.publishContent);
        TextView onlineStatus = customView.findViewById(R.id.onlineStatus);
        publishContent.setText("Ta希望见面后一起：" + data.getSkilled());
        if (RuntimeData.getInstance().isPayUser()) {
            onlineStatus.setText(data.getUpdateTimeLabel() + " 来过");
        } else {
            onlineStatus.setText(data.getUpdateTimeLabel() + " 同意过邀约");
        }

        AsyncImageView avatar = customView.findViewById(R.id.avatar);
        avatar.setUrl(info.getTimMessage().getFaceUrl()).load();

        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().send(Constants.LOOK_USER_DETAIL, data.getId());
            }
        });

        hello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.get().send(Constants.ALERT_SEND_GIFT);
            }
        });

        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "系统会发一条提醒Ta上线的短信！每次消耗2个麦粒。", "暂不", "提醒", new CommonDialogUtil.OnTwoBtnListener() {

                    @Override
                    public void onConfirmBtnClick() {
                        HttpModel.getInstance().sendSMSNotifyOnline(data.getId(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtil.toastShortMessage(s);
                            }

                            @Override
                            public boolean onFailed(int i, String s) {
                                ToastUtil.toastShortMessage(s);
                                return super.onFailed(i, s);
                            }

                            @Override
                            public void retry() {
                                HttpModel.getInstance().sendSMSNotifyOnline(data.getId(), this);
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
