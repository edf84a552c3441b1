/*
 * Renders an image chat message on the sender's or receiver's side and opens a large preview when
 * the bubble is tapped. onDraw inflates the layout with IMManager.context, attaches it to the
 * message holder, and passes only the picture URL on to fillData.
 */
package com.lanveza.meet.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.lanveza.meet.common.constant.Constants;
import com.lanveza.meet.common.bean.CustomMessagePic;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.widget.AsyncImageView;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

public class CustomPicTIMUIController {
    private final static String TAG = CustomPicTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessagePic picBean, MessageInfo messageInfo, ChatLayout chatLayout) {
        View itemView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_pic, null, false);
        parent.addMessageContentView(itemView);
        fillData(itemView, picBean.getPicUrl(), messageInfo, chatLayout);
    }

    private static void fillData(View noCustomView, final String imageUrl, MessageInfo messageInfo, ChatLayout chatLayout) {
        AsyncImageView ivPeer = noCustomView.findViewById(R.id.image_peer);
        AsyncImageView ivMyself = noCustomView.findViewById(R.id.image_myself);
        // The side is chosen by matching the message sender with the current user's id string.
        // Only the view on that side loads the URL.
        if (messageInfo.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString())) {
            ivPeer.setVisibility(View.GONE);
            ivMyself.setVisibility(View.VISIBLE);
            ivMyself.setUrl(imageUrl).load();
        } else {
            ivPeer.setVisibility(View.VISIBLE);
            ivMyself.setVisibility(View.GONE);
            ivPeer.setUrl(imageUrl).load();
        }
        // The click listener sits on the whole bubble, not on the image views. The preview event
        // is sent a list, which here holds just this one URL.
        noCustomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imageUrl);
                // bus event: preview the image list
                RxBus.get().send(Constants.LOOK_BIG_IMAGE, strings);
            }
        });
    }
}
