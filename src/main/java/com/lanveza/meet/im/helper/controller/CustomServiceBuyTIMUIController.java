package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.bean.ServiceBuyHistory;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.ServiceBuyStatusEnum;
import com.lanveza.meet.common.util.DateUtil;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.enums.RefuseGoldServiceType;
import com.lanveza.meet.im.model.HttpModel;
import com.lanveza.meet.im.model.ResponseCallBack;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class CustomServiceBuyTIMUIController {

    private static final String TAG = CustomServiceBuyTIMUIController.class.getSimpleName();

    /**
     * 绘制UI界面
     */
    public static void onDraw(ICustomMessageViewGroup parent, final ServiceBuyHistory data, MessageInfo info, ChatLayout chatLayout) {

        View customView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_service_buy, null, false);
        parent.addMessageContentView(customView);

        synGoldServiceStatus(customView, data, info, chatLayout);
    }

    private static void fillData(final View customView, final ServiceBuyHistory data, final MessageInfo info, final ChatLayout chatLayout) {
        TextView commissionDesc = customView.findViewById(R.id.commission_desc);
        if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            commissionDesc.setText("佣金(可提现)");
        } else {
            commissionDesc.setText("佣金");
        }
        TextView btnRefuse = customView.findViewById(R.id.btn_refuse);
        TextView btnAccept = customView.findViewById(R.id.btn_accept);


        TextView time = customView.findViewById(R.id.time);
        time.setText(DateUtil.convertHourMinute(info.getMsgTime()));

        TextView content = customView.findViewById(R.id.content);
        content.setText(data.getPublishContent() + IMManager.context.getString(R.string.service_buy_prepay));

        boolean self = data.getUserId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue();

        if (self) {
            btnAccept.setVisibility(View.INVISIBLE);
            btnRefuse.setVisibility(View.INVISIBLE);
        } else {
            if (ServiceBuyStatusEnum.getByCode(data.getStatus()) == ServiceBuyStatusEnum.PAY_SUCCESS) {
                btnAccept.setVisibility(View.VISIBLE);
                btnRefuse.setVisibility(View.VISIBLE);
            } else {
                btnAccept.setVisibility(View.INVISIBLE);
                btnRefuse.setVisibility(View.INVISIBLE);
            }
        }

        TextView money = customView.findViewById(R.id.money);
        money.setText(data.getCommission() + "/" + data.getServiceHours() + "小时");

        AsyncImageView avatar = customView.findViewById(R.id.avatar);
        avatar.setUrl(info.getTimMessage().getFaceUrl()).load();

        TextView onlineTimeOne = customView.findViewById(R.id.online_time_one);
        TextView onlineTimeTwo = customView.findViewById(R.id.online_time_two);
        List<String> onlineTime = JsonUtil.fromJson(data.getOnlineTime(), new TypeToken<List<String>>() {
        }.getType());
        if (onlineTime != null && onlineTime.size() > 0) {
            if (onlineTime.size() >= 1) {
                onlineTimeOne.setVisibility(View.VISIBLE);
                onlineTimeOne.setText(onlineTime.get(0));
            }
            if (onlineTime.size() >= 2) {
                onlineTimeTwo.setVisibility(View.VISIBLE);
                onlineTimeTwo.setText(onlineTime.get(1));
            }
        }

        TextView status = customView.findViewById(R.id.status);

        ServiceBuyStatusEnum statusEnum = ServiceBuyStatusEnum.getByCode(data.getStatus());
        if (statusEnum != null) {
            switch (statusEnum) {
                case PAY_SUCCESS:
                    if (self) {
                        status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_wait_confirm));
                    } else {
                        status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_wait_you_confirm));
                    }
                    break;
                case IN_SERVICE:
                    status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_in_service));
                    break;
                case REFUSE:
                    if (self) {
                        status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_refuse));
                    } else {
                        status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_you_refuse));
                    }
                    break;
                case AUTO_REFUSE:
                    status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_auto_refuse));
                    break;
                case END_SERVICE:
                    status.setText(IMManager.context.getResources().getText(R.string.service_buy_status_end));
                    break;
            }
        }


        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpModel.getInstance().acceptServiceBuy(data.getId(), new ResponseCallBack<ServiceBuyHistory>() {
                    @Override
                    public void onSuccess(ServiceBuyHistory serviceBuyHistory) {
                        synGoldServiceStatus(customView, serviceBuyHistory, info, chatLayout);
                    }

                    @Override
                    public boolean onFailed(int i, String s) {
                        ToastUtil.toastShortMessage(s);
                        return super.onFailed(i, s);
                    }

                    @Override
                    public void retry() {
                        HttpModel.getInstance().acceptServiceBuy(data.getId(), this);
                    }
                });
            }
        });

        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpModel.getInstance().refuseServiceBuy(data.getId(), RefuseGoldServiceType.MANUAL, new ResponseCallBack<ServiceBuyHistory>() {
                    @Override
                    public void onSuccess(ServiceBuyHistory serviceBuyHistory) {
                        synGoldServiceStatus(customView, serviceBuyHistory, info, chatLayout);

                    }

                    @Override
                    public boolean onFailed(int i, String s) {
                        ToastUtil.toastShortMessage(s);
                        return super.onFailed(i, s);
                    }

                    @Override
                    public void retry() {
                        HttpModel.getInstance().refuseServiceBuy(data.getId(), RefuseGoldServiceType.MANUAL, this);
                    }
                });
            }
        });

    }

    private static void synGoldServiceStatus(final View customView, final ServiceBuyHistory data, final MessageInfo info, final ChatLayout chatLayout) {
        fillData(customView, data, info, chatLayout);
        if (!(data.getStatus() == ServiceBuyStatusEnum.WAITING_PAY.getCode()
                || data.getStatus() == ServiceBuyStatusEnum.PAY_SUCCESS.getCode()
                || data.getStatus() == ServiceBuyStatusEnum.IN_SERVICE.getCode())) {
            return;
        }

        HttpModel.getInstance().getServiceBuyInfo(data.getId(), new ResponseCallBack<ServiceBuyHistory>() {
            @Override
            public void onSuccess(ServiceBuyHistory serviceBuyHistory) {
                CustomMessageBean messageBean = MessageConvertUtil.convertCustomMessageBean(info);
                messageBean.setMessageContent(JsonUtil.toJson(serviceBuyHistory));
                info.getTimMessage().setLocalCustomData(JsonUtil.toJson(messageBean));
                fillData(customView, serviceBuyHistory, info, chatLayout);
            }

            @Override
            public boolean onFailed(int i, String s) {
                fillData(customView, data, info, chatLayout);
                return super.onFailed(i, s);
            }

            @Override
            public void retry() {
                HttpModel.getInstance().getServiceBuyInfo(data.getId(), this);
            }
        });
    }
}
