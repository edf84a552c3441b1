/*
 * Renders a gift chat message as a bubble showing the gift image and a caption, on either the
 * sender's or the receiver's side. onDraw inflates the layout with the top activity and attaches
 * it to the message holder. fillData then picks the side by comparing the gift's sender id with
 * the current user, and fills only that side.
 */
package com.lanveza.meet.im.helper.controller;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanveza.meet.common.bean.CustomMessageGift;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.util.GiftConvertUtil;
import com.lanveza.meet.common.util.Glides;
import com.lanveza.meet.common.util.StringUtil;
import com.lanveza.meet.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 礼物
 */
public class CustomGiftTIMUIController {
    private final static String TAG = CustomGiftTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageGift data, MessageInfo messageInfo, ChatLayout chatLayout) {
        Activity context = RuntimeData.getInstance().getTopActivity();
        View noCustomView = LayoutInflater.from(context).inflate(R.layout.custom_message_gift, null, false);
        parent.addMessageContentView(noCustomView);
        fillData(noCustomView, data, messageInfo, chatLayout);
    }

    /**
     * Only one of the two row containers is visible per message. The hidden side's image and text
     * are left as inflated.
     */
    private static void fillData(View noCustomView, final CustomMessageGift gift, MessageInfo messageInfo, ChatLayout chatLayout) {
        ImageView ivMyself = noCustomView.findViewById(R.id.image_myself);
        ImageView ivPeer = noCustomView.findViewById(R.id.image_peer);
        TextView tvPeer = noCustomView.findViewById(R.id.tvPeer);
        TextView tvMyself = noCustomView.findViewById(R.id.tvMyself);
        LinearLayout llPeer = noCustomView.findViewById(R.id.ll_peer);
        LinearLayout llMyself = noCustomView.findViewById(R.id.ll_myself);

        // Ids are compared as primitive longs, so the boxed Long values match by value rather than
        // by object identity. Both ids must be non-null.
        if (gift.getSenderId().longValue() == RuntimeData.getInstance().getUserInfo().getId().longValue()) {
            llPeer.setVisibility(View.GONE);
            llMyself.setVisibility(View.VISIBLE);
            // With an empty gift URL, the image comes from a bundled resource looked up by gift
            // name. Otherwise Glides loads the URL into the view.
            if (StringUtil.empty(gift.getGiftUrl())) {
                ivMyself.setImageResource(GiftConvertUtil.convertToRes(gift.getGiftName()));
            } else {
                Glides.load(RuntimeData.getInstance().getContext(), gift.getGiftUrl(), ivMyself);
            }
            // The caption marks the gift as sent and quotes its name. The peer branch uses a
            // received-gift wording with the same quoting.
            tvMyself.setText("送出礼物“" + gift.getGiftName() + "”");
        } else {
            llPeer.setVisibility(View.VISIBLE);
            llMyself.setVisibility(View.GONE);
            if (StringUtil.empty(gift.getGiftUrl())) {
                ivPeer.setImageResource(GiftConvertUtil.convertToRes(gift.getGiftName()));
            } else {
                Glides.load(RuntimeData.getInstance().getContext(), gift.getGiftUrl(), ivPeer);
            }
            tvPeer.setText("收到礼物“" + gift.getGiftName() + "”");
        }

    }

    private static boolean isSelf(MessageInfo messageInfo) {
        return messageInfo.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    private static int dp150() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }

}
