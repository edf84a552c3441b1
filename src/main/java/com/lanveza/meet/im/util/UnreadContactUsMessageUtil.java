/*
 * Looks for the first customer-service conversation with unread messages and posts its unread
 * count on RxBus. It walks the IM conversation list 50 per request, starting from the given
 * sequence. Each page is scanned on the networkIO executor. If a page has no match, the next page
 * is requested after a 100 ms pause, until the SDK reports the list finished.
 */
package com.lanveza.meet.im.util;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public class UnreadContactUsMessageUtil {
    public static void freshUnreadCount(long seq){
        V2TIMManager.getConversationManager().getConversationList(seq, 50, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMConversation v2TIMConversation : (v2TIMConversationResult.getConversationList())) {
                            // A match needs the user id to be in the configured customer-service
                            // account list and a non-zero unread count. The first match ends the
                            // whole walk.
                            if (RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceAccounts().contains(v2TIMConversation.getUserID())
                                && v2TIMConversation.getUnreadCount() != 0){
                                RxBus.get().send(Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, v2TIMConversation.getUnreadCount());
                                return;
                            }
                        }

                        // This runs on the executor thread, so the pause does not block the SDK
                        // callback. An interruption only prints a stack trace, and paging
                        // continues.
                        try {
                            // 延迟0.1s进行下次查询
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // 未遍历完，继续遍历
                        if (!v2TIMConversationResult.isFinished()){
                            freshUnreadCount(v2TIMConversationResult.getNextSeq());
                        }

                    }
                });

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

}
