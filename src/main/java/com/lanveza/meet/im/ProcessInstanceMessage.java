/*
 * Parses server-pushed JSON envelopes and rebroadcasts each one as an RxBus event. The private
 * constructor subscribes to InstanceMessageManager, so creating this singleton, which
 * InstanceMessageManager.init does, is what wires the parser in. After that, each administrator
 * text is passed to handleMessage. handleMessage decodes an InstanceMessageBean and maps its
 * messageType code to an InstanceMessageType. Depending on the type, it either decodes
 * messageContent into a bean and sends it in an event, passes the raw content string under a
 * Constants tag, or sends a bare tag. A null envelope or an UNKNOWN type produces no event.
 */
package com.lanveza.meet.im;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.Attention;
import com.lanveza.meet.common.bean.CustomerServiceMessage;
import com.lanveza.meet.common.bean.InstanceMessageBean;
import com.lanveza.meet.common.bean.LoveValue;
import com.lanveza.meet.common.bean.PrivateMessage;
import com.lanveza.meet.common.bean.SignUp;
import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.InstanceMessageType;
import com.lanveza.meet.common.event.AttentionMeEvent;
import com.lanveza.meet.common.event.ChatTipsMessageEvent;
import com.lanveza.meet.common.event.CustomerServiceMessageEvent;
import com.lanveza.meet.common.event.IncomeTipsEvent;
import com.lanveza.meet.common.event.LoveValueEvent;
import com.lanveza.meet.common.event.NeedCompleteUserInfoEvent;
import com.lanveza.meet.common.event.NoticeEvent;
import com.lanveza.meet.common.event.PrivateMessageEvent;
import com.lanveza.meet.common.event.SignUpEvent;
import com.lanveza.meet.common.event.SignUpMatchEvent;
import com.lanveza.meet.common.event.SystemAlertEvent;
import com.lanveza.meet.common.event.UserBalanceChangeEvent;
import com.lanveza.meet.common.event.UserInfoChangeEvent;
import com.lanveza.meet.common.event.VisitMeEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.JsonUtil;
import com.lanveza.meet.common.util.LogUtil;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.im.listener.InstanceMessageListener;

/**
 * 实时消息解析器
 */
public class ProcessInstanceMessage {
    private final String TAG =ProcessInstanceMessage.class.getSimpleName();
    /**
     * volatile is needed for the double-checked locking in getInstance, as in
     * InstanceMessageManager.
     */
    private volatile static ProcessInstanceMessage instance;

    public static ProcessInstanceMessage getInstance() {
        if (instance == null) {
            synchronized (ProcessInstanceMessage.class) {
                if (instance == null) {
                    instance = new ProcessInstanceMessage();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so the only instance comes from getInstance; building it is what adds the listener,
     * so the subscription happens exactly once.
     */
    private ProcessInstanceMessage(){
        InstanceMessageManager.getInstance().addListener(new InstanceMessageListener() {
            @Override
            public void onMessage(String message) {
                LogUtil.d(TAG, "收到云端实时消息：" + message);
                handleMessage(message);
            }
        });
    }

    /**
     * Decoding happens in two steps: the envelope is JSON, and for bean-carrying types its
     * messageContent is itself a JSON string decoded again per case. ID and alert types use
     * messageContent as-is.
     */
    private void handleMessage(String message){
        InstanceMessageBean instanceMessageBean = JsonUtil.fromJson(message, InstanceMessageBean.class);

        // getByCode runs here and again in the switch. A null decode result, or a code that maps
        // to UNKNOWN, ends handling before any event is sent.
        if(instanceMessageBean == null || InstanceMessageType.getByCode(instanceMessageBean.getMessageType()) == InstanceMessageType.UNKNOWN){
            return;
        }

        switch (InstanceMessageType.getByCode(instanceMessageBean.getMessageType())){
            case SIGN_UP:{
                SignUp signUp  = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), SignUp.class);
                RxBus.get().send(SignUpEvent.builder().signUp(signUp).build());
                break;
            }
            case NOTICE:{
                // The content is decoded straight into the event class, so its JSON field names
                // must match NoticeEvent. The event is sent unwrapped; SYSTEM_ALERT,
                // COMPLETE_USER_INFO_EVENT and ALERT_INCOME work the same way.
                NoticeEvent noticeEvent  = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), NoticeEvent.class);
                RxBus.get().send(noticeEvent);
                break;
            }
            case USERINFO_CHANGE:
                UserInfo userInfo = JsonUtil.fromJson(instanceMessageBean.getMessageContent(),UserInfo.class);
                // If the content does not decode to a UserInfo, the method returns without sending
                // either user event.
                if(userInfo == null){
                    LogUtil.d(TAG,"userinfo == "+userInfo);
                   return;
                }
                // A balance event is sent only for the GIRL gender and only when the pushed
                // withdrawable sum differs from the cached one. For example, cached 10 and pushed
                // 12 sends UserBalanceChangeEvent(12) and then UserInfoChangeEvent.
                if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL && !userInfo.getCanWithdrawCashSum().equals(RuntimeData.getInstance().getUserInfo().getCanWithdrawCashSum())){
                    RxBus.get().send(UserBalanceChangeEvent.builder().balance(userInfo.getCanWithdrawCashSum()).build());
                }
                // Sent for every gender and whether or not the balance changed, always after any
                // balance event.
                RxBus.get().send(UserInfoChangeEvent.builder().userInfo(userInfo).build());

                break;
            case SYSTEM_ALERT:{
                SystemAlertEvent alertStatus  = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), SystemAlertEvent.class);
                RxBus.get().send(alertStatus);
                break;
            }
            case PRIVATE_MESSAGE:
                // 密聊消息
                PrivateMessage privateMessage = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), PrivateMessage.class);
                // New and read private messages decode into the same PrivateMessage bean.
                // Subscribers tell them apart only by the tag: PRIVATE_MESSAGE_NEW_MESSAGE here,
                // PRIVATE_MESSAGE_READ_MESSAGE below.
                RxBus.get().send(Constants.PRIVATE_MESSAGE_NEW_MESSAGE, PrivateMessageEvent.builder().message(privateMessage).build());
                break;
            case PRIVATE_MESSAGE_READ:
                PrivateMessage privateMessage1 = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), PrivateMessage.class);
                RxBus.get().send(Constants.PRIVATE_MESSAGE_READ_MESSAGE, PrivateMessageEvent.builder().message(privateMessage1).build());
                break;
            case REDBAG_STATUS_REFRESH:
                // Here messageContent is a plain ID string, not JSON. The gold-service and
                // appointment cases below do the same, each under its own refresh tag.
                String redbagId = instanceMessageBean.getMessageContent();
                RxBus.get().send(Constants.CHAT_MESSAGE_REDBAG_STATUS_REFRESH,redbagId);
                break;
            case GOLDSERVICE_STATUS_REFRESH:
                String goldServiceId = instanceMessageBean.getMessageContent();
                RxBus.get().send(Constants.CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH,goldServiceId);
                break;
            case APPOINTMENT_STATUS_REFRESH:
                String appointMentId = instanceMessageBean.getMessageContent();
                RxBus.get().send(Constants.CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH,appointMentId);
                break;
            case ALERT_VIP_CHARGE:
                // The raw alert text is forwarded unchanged; ALERT_BALANCE_CHARGE below works the
                // same way under its own tag.
                String vipChargeMsg = instanceMessageBean.getMessageContent();
                RxBus.get().send(Constants.ALERT_VIP_CHARGE,vipChargeMsg);
                break;
            case ALERT_BALANCE_CHARGE:
                String chargeMsg = instanceMessageBean.getMessageContent();
                RxBus.get().send(Constants.ALERT_BALANCE_CHARGE,chargeMsg);
                break;
            case ALERT_CERTIFICATION:
                // This alert carries no content, so an empty string stands as the payload
                // alongside the tag.
                RxBus.get().send(Constants.ALERT_CERTIFICATION,"");
                break;
            case ATTENTION_ME:
                // Follow and visit notices share the Attention bean; only the event class,
                // AttentionMeEvent or VisitMeEvent, tells subscribers which one happened.
                Attention attention = JsonUtil.fromJson(instanceMessageBean.getMessageContent(),Attention.class);
                RxBus.get().send(AttentionMeEvent.builder().attention(attention).build());
                break;
            case VISTI_ME:
                Attention visitMe =JsonUtil.fromJson(instanceMessageBean.getMessageContent(),Attention.class);
                RxBus.get().send(VisitMeEvent.builder().attention(visitMe).build());
                break;
            case CUSTOMER_SERVICE_CHAT_MESSAGE:
                CustomerServiceMessage customerServiceMessage = JsonUtil.fromJson(instanceMessageBean.getMessageContent(),CustomerServiceMessage.class);
                RxBus.get().send(CustomerServiceMessageEvent.builder().customerServiceMessage(customerServiceMessage).build());
                break;
            case COMPLETE_USER_INFO_EVENT:
                NeedCompleteUserInfoEvent needCompleteUserInfoEvent = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), NeedCompleteUserInfoEvent.class);
                RxBus.get().send(needCompleteUserInfoEvent);
                break;
            case SYSTEM_CONFIG_CHANGE:
                // Only the tag is sent; subscribers fetch the new configuration themselves.
                // ALERT_SHARE below is also tag-only.
                RxBus.get().send(Constants.RELOAD_SYSTEM_CONFIG);
                break;
            case CHAT_TIPS_MESSAGE:
                String messageTips = instanceMessageBean.getMessageContent();
                // Null or empty tip text is dropped without sending an event.
                if(!StringUtil.empty(messageTips)){
                    RxBus.get().send(ChatTipsMessageEvent.builder().message(messageTips).build());
                }
                break;
            case CHAT_LOVE_VALUE:
                LoveValue loveValue = JsonUtil.fromJson(instanceMessageBean.getMessageContent(),LoveValue.class);
                RxBus.get().send(LoveValueEvent.builder().loveValue(loveValue).build());
            break;
            case ALERT_SHARE:
                RxBus.get().send(Constants.ALERT_SHARE);
                break;
            case ALERT_INCOME:
                IncomeTipsEvent event = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), IncomeTipsEvent.class);
                RxBus.get().send(event);
                break;
            case ALERT_SIGN_UP_MATCH:
                UserInfoOpen userInfoOpen = JsonUtil.fromJson(instanceMessageBean.getMessageContent(), UserInfoOpen.class);
                RxBus.get().send(SignUpMatchEvent.builder().userInfoOpen(userInfoOpen).build());
            // ALERT_SIGN_UP_MATCH has no break and runs into default, which only breaks. Known
            // types without a case of their own also end here with no event.
            default:
                break;
        }
    }
}
