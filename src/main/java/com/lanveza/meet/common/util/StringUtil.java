/*
 * Small string checks: an emptiness test and an eleven-digit mobile number format check.
 */
package com.lanveza.meet.common.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串帮助类
 */

public class StringUtil {
    /**
     * 判断对象是否为空
     */
    public static boolean empty(Object object){
        // Only null or an empty String count as empty; "  " or any other object is not empty.
        if (null == object || "".equals(object)){
            return true;
        }
        return false;
    }

    /**
     * 手机号校验
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        if (phoneNumber.length() != 11) {
            return false;
        }
        for (int i = 0; i < 11; i++) {
            if (!PhoneNumberUtils.isISODigit(phoneNumber.charAt(i))) {
                return false;
            }
        }
        // After the length and digit checks, the number must also start with 1: "13800000000"
        // passes, "23800000000" fails.
        String regExp = "^1[0-9]{10}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

}
