/*
 * Typed response whose payload bundles a user's open profile, their list of published content and
 * an achievement record.
 */
package com.lanveza.meet.net.http.responsebean;

import com.lanveza.meet.common.bean.Achievement;
import com.lanveza.meet.common.bean.PublishContent;
import com.lanveza.meet.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality also compares the inherited base response fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOpenUserInfo extends BaseResponse<RpOpenUserInfo.ResponseData> {
    @Data
    public class ResponseData {
        UserInfoOpen userInfo;
        List<PublishContent> publishContentList;
        Achievement achievement;
    }
}
