/*
 * Turns a chat message's custom element bytes into a CustomMessageBean with Gson, returning null
 * instead of throwing when parsing fails.
 */
package com.lanveza.meet.im.util;

import com.google.gson.Gson;
import com.lanveza.meet.common.bean.CustomMessageBean;
import com.lanveza.meet.common.util.LogUtil;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageConvertUtil {
    private static final String TAG = MessageConvertUtil.class.getSimpleName();

    public static CustomMessageBean convertCustomMessageBean(MessageInfo message) {
        V2TIMCustomElem customElem = message.getTimMessage().getCustomElem();

        CustomMessageBean customMessageBean = null;
        try {
            // customElem can value null or an empty message ,customMessageBean allow for null
            customMessageBean = (new Gson().fromJson(new String(customElem.getData()), CustomMessageBean.class));
        } catch (Exception e) {
            // Any exception, such as a null element or malformed JSON, is only logged. The caller
            // then receives null and must check for it.
            LogUtil.e(TAG, e.toString());
        }

        return customMessageBean;
    }
}
