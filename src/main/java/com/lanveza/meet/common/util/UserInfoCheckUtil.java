/*
 * Decides from a UserInfo whether the profile has its basic fields, a mobile number, and a
 * certificate or VIP grade.
 */
package com.lanveza.meet.common.util;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;

/**
 * 判断用户信息是否符合规范
 */

public class UserInfoCheckUtil {

    /**
     * 判断用户基本信息(昵称，性别)是否填全
     */
    public static boolean IsCompleteBaseInfo(UserInfo userInfo) {
        // Complete only if the nickname is neither null nor empty and the gender maps to something
        // other than UNKNWON.
        return !(StringUtil.empty(userInfo.getNickname())
                || GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON);
    }

    /**
     * 是否绑定手机号
     */
    public static boolean IsBindPhoneNumber(UserInfo userInfo) {
        if (StringUtil.empty(userInfo.getMobile())) {
            return false;
        }
        return true;
    }

    /**
     * 是否有认证或者是vip
     */
    public static boolean isVipOrHasCert(UserInfo userInfo) {
        // Both fields must be non-null; a certificate with a null VIP grade still returns false.
        if (null == userInfo.getHasCertificate() || null == userInfo.getVipGrade()) {
            return false;
        }
        if (CertTypeEnum.getByCode(userInfo.getHasCertificate()) != CertTypeEnum.NOT
                || VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP) {
            return true;
        }
        return false;
    }
}
