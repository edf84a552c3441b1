package com.lanveza.meet.im.helper.controller;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.enums.CustomMessageType;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.util.ScreenUtils;
import com.lanveza.meet.im.IMManager;
import com.lanveza.meet.im.R;
import com.lanveza.meet.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomTipsTIMUIController {
    private static final String TAG = CustomTipsTIMUIController.class.getSimpleName();

    /**
     * 绘制UI界面
     */
    public static void onDraw(ICustomMessageViewGroup parent, String data, MessageInfo info, ChatLayout chatLayout) {
        //自定义View
        View customView = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_tips, null, false);
        parent.addMessageContentView(customView);
        //设置数据
        fillData(customView, data, info, chatLayout);
    }

    /**
     * 设置数据
     */
    private static void fillData(View customView, String data, MessageInfo info, ChatLayout chatLayout) {
        CustomMessageBean customMessageBean = MessageConvertUtil.convertCustomMessageBean(info);

        TextView tips = customView.findViewById(R.id.tips);
        LinearLayout llTips = customView.findViewById(R.id.ll_tips);
        if (customMessageBean != null && customMessageBean.getMessageType() == CustomMessageType.CHAT_SKILL_TIPS.getCode()) {
            String userText = "";
            if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                userText = "你们一定会聊的非常投机，让她为你倾倒！";
            } else if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                userText = "快跟TA畅聊起来吧，聊的多才能赚的多哟！";
            }
            String skillText = data == null ? null : TextUtils.htmlEncode(data);
            if (!info.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getTimIdentity())) {
                tips.setText(Html.fromHtml("对方将真心话大冒险设定为：“" + skillText + "” " + userText));
            } else {
                tips.setText(Html.fromHtml("您将真心话大冒险设定为：“" + skillText + "” " + userText));
            }
        } else {
            tips.setText(Html.fromHtml(data));
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tips.getLayoutParams();
        layoutParams.width = ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext());
        llTips.setLayoutParams(layoutParams);
    }

}
