/*
 * Opens the chat screens: a one-to-one chat built from a ChatInfo, a bottle chat keyed by user id,
 * and a customer-service chat keyed by sender and receiver ids. Each builds an Intent with named
 * extras, adds FLAG_ACTIVITY_NEW_TASK and starts it from the given Activity.
 */
package com.lanveza.meet.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanveza.meet.common.bean.UserInfoOpen;
import com.lanveza.meet.ui.activity.ChatActivity;
import com.lanveza.meet.ui.activity.CustomerServiceChatActivity;
import com.lanveza.meet.ui.activity.MessengeerBottleChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ToChatActivityUtil {


    /**
     * Plain chat: delegates with isGoldServiceChat false and no profile, so no userInfoOpen extra
     * is added.
     */
    public static void goWithInfo(Activity context,String id, String name,String avatorUrl){
        goWithInfo(context,id,name,avatorUrl,false,null);
    }


    /**
     * The target screen reads the ChatInfo from the "chatInfo" extra and the avatar from
     * "avatorUrl".
     */
    public static void goWithInfo(Activity context,String id, String name, String avatorUrl, boolean isGoldServiceChat, UserInfoOpen info){
        ChatInfo chatInfo = new ChatInfo();
        // 单聊
        chatInfo.setType(1);
        chatInfo.setId(id);
        chatInfo.setChatName(name);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("avatorUrl", avatorUrl);
        intent.putExtra("isGoldServiceChat", isGoldServiceChat);
        // The profile is attached as a Parcelable only for gold service chats; in other chats info
        // is ignored even when given.
        if (isGoldServiceChat){
            Bundle bundle = new Bundle();
            bundle.putParcelable("userInfoOpen",info);
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The bottle chat screen receives only the "userId" extra.
     */
    public static void goPrivateChatWithInfo(Activity context,String userId ){
        Intent intent = new Intent(context, MessengeerBottleChatActivity.class);
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }




    /**
     * The ids are boxed Long values, so they are stored as Serializable extras under "senderId"
     * and "receiverId".
     */
    public static void goCustomerSerivceChat(Activity context,Long senderId, Long receiverId){
        Intent intent = new Intent(context, CustomerServiceChatActivity.class);
        intent.putExtra("senderId", senderId);
        intent.putExtra("receiverId",receiverId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
