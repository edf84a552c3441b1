/*
 * Fills in login state, gender and paying-user flag on a statistics event from the current
 * session, then sends it through StatisticDataUpload.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.sdk.umeng.statistic.StatisticDataUpload;
import com.lanveza.meet.sdk.umeng.statistic.enums.UserActionLoginType;
import com.lanveza.meet.sdk.umeng.statistic.event.UserActionEvent;

public class UserActionEventUploadUtils {

    public static void userActionUpload(UserActionEvent event){
        if (InterceptUtil.LoginIntercept(false)){
            event.setLoginType(UserActionLoginType.HAS_LOGIN);
            // Gender is set only for logged-in users; for users who are not logged in the event
            // keeps whatever gender it already had.
            event.setGender(RuntimeData.getInstance().getGender().getCode());
        }else {
            event.setLoginType(UserActionLoginType.NOT_LOGIN);
        }

        if (InterceptUtil.PayMentUserIntercept(false)){
            // Each upload sets the flag to true or false, so a value set earlier by the caller is
            // overwritten.
            event.setPaymentUser(true);
        }else {
            event.setPaymentUser(false);
        }

        StatisticDataUpload.UploadEvent(event);
    }
}
