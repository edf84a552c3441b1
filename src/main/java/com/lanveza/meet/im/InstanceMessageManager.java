/*
 * Turns incoming IM messages into a feed of server-pushed text for in-app subscribers. One lazily
 * created instance owns a single IM event listener. init registers that listener through IMManager
 * and also creates ProcessInstanceMessage, whose constructor subscribes to this manager. From then
 * on, every text sent by the "administrator" account reaches the parser. Separately, for users who
 * are not paying, any non-empty text message from any sender is reported to the statistics
 * uploader.
 */
package com.lanveza.meet.im;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.im.listener.InstanceMessageListener;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.lanveza.meet.sdk.umeng.statistic.enums.MessageType;
import com.lanveza.meet.sdk.umeng.statistic.event.BeforePaymentMessageReceiveEvent;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时消息管理器：用于云端实时消息推送（用第三方IM协议通道进行推送）
 */
public class InstanceMessageManager {
    /**
     * volatile keeps the double-checked locking in getInstance from letting another thread see a
     * half-built instance.
     */
    private volatile static InstanceMessageManager instance;

    public static InstanceMessageManager getInstance() {
        if (instance == null) {
            synchronized (InstanceMessageManager.class) {
                // Second check inside the lock stops two threads that both saw null from creating
                // two instances.
                if (instance == null) {
                    instance = new InstanceMessageManager();
                }
            }
        }
        return instance;
    }


    IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            // The statistics upload runs for every sender, not just the administrator. It needs a
            // text element with non-empty text, and only fires while the current user is not a
            // paying user.
            if (!RuntimeData.getInstance().isPayUser() && msg.getTextElem() != null && !StringUtil.empty(msg.getTextElem().getText())) {
                StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder().action(MessageReceiveAction.RECEIVE_MESSAGE).content(msg.getTextElem().getText()).messageType(MessageType.NORMAL).build());
            }
            // Only messages whose sender ID equals "administrator" exactly are forwarded, as raw
            // text, to each listener in the order they were added.
            if ("administrator".equals(msg.getSender())) {
                for (InstanceMessageListener listener : listeners) {
                    listener.onMessage(msg.getTextElem().getText());
                }
            }
        }
    };

    public void init() {
        IMManager.addIMEventListener(imEventListener);
        // getInstance is called only for its side effect: on first call, the parser's constructor
        // subscribes itself through addListener.
        ProcessInstanceMessage.getInstance();
    }

    /**
     * Iterated by onNewMessage on every administrator message; addListener's contains check keeps
     * each listener in the list once.
     */
    List<InstanceMessageListener> listeners = new ArrayList<>();

    public void addListener(InstanceMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is not present does nothing.
     */
    public void removeListener(InstanceMessageListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
