/*
 * Checks whether a UserInfo profile has the fields the app requires. What counts as complete
 * depends on gender: girls need height and weight, boys need yearly income and car, and an unknown
 * gender always fails. isCompleteAllNeedInfo combines the two profile-page checks with the
 * phone-binding check.
 */
package com.lanveza.meet.util;

import com.lanveza.meet.common.bean.UserInfo;
import com.lanveza.meet.common.enums.CertTypeEnum;
import com.lanveza.meet.common.enums.GenderEnum;
import com.lanveza.meet.common.enums.VipGradeEnum;
import com.lanveza.meet.common.util.StringUtil;

public class UserInfoCheckUtil {


    /**
     * Complete only when the nickname is non-empty and the gender is known.
     */
    public static boolean IsCompleteBaseInfo(UserInfo userInfo){
        return !(StringUtil.empty(userInfo.getNickname())
                || GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON);
    }

    public static boolean IsBindPhoneNumber(UserInfo userInfo){
        return !StringUtil.empty(userInfo.getMobile());
    }

    /**
     * True when the user has any certificate type other than NOT, or any VIP grade other than
     * NOT_VIP.
     */
    public static boolean isVipOrHasCert(UserInfo userInfo){
        return (CertTypeEnum.getByCode(userInfo.getHasCertificate()) != CertTypeEnum.NOT
                || VipGradeEnum.getByCode(userInfo.getVipGrade()) != VipGradeEnum.NOT_VIP);
    }

    /**
     * 判断用户个人信息是否完整
     * 女生信息是否完整 生日 职业 身高 体重
     * 男生信息是否完整 生日 职业 年收入 购车
     * 性别未知视为不完整
     */
    public static boolean isCompleteFirstPageInfo(UserInfo userInfo) {
        if (userInfo == null){
            return false;
        }

        // The gender is looked up again for each branch; a girl missing any of birthday,
        // profession, height or weight is incomplete.
        if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.GIRL) {
            if (StringUtil.empty(userInfo.getBirthday())
            || StringUtil.empty(userInfo.getProfession())
            || userInfo.getHeight() == null
            || userInfo.getWeight() == null){
                return false;
            }
        } else if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.BOY) {
            if (StringUtil.empty(userInfo.getBirthday())
            || StringUtil.empty(userInfo.getProfession())
            || StringUtil.empty(userInfo.getIncomeYear())
            || StringUtil.empty(userInfo.getCar())){
                return false;
            }
        } else {
            // Any gender that is neither girl nor boy counts as incomplete.
            return false;
        }

        return true;
    }

    /**
     * 判断用户是否完善性别 照片 个性标签信息
     */
    public static boolean isCompleteSecondPageInfo(UserInfo userInfo){
        if (userInfo == null){
            return false;
        }
        // Unknown gender fails here as well, before the photo and label checks run.
        if (GenderEnum.getByValue(userInfo.getGender()) == GenderEnum.UNKNWON){
            return false;
        }

        if (StringUtil.empty(userInfo.getPhotos())
            || StringUtil.empty(userInfo.getCharacterLabel())){
            return false;
        }

        return true;
    }

    /**
     * 判断信息是否完整
     */
    public static boolean isCompleteAllNeedInfo(UserInfo userInfo) {
        // Short-circuit order matters: a null userInfo makes the first check return false, so the
        // later checks never see null.
        return isCompleteFirstPageInfo(userInfo) && isCompleteSecondPageInfo(userInfo) && IsBindPhoneNumber(userInfo);
    }
}
